/*
 * Robolectric tests of the launcher menu: its banner, the rate button, the contents dialog that
 * starts a ListaClassi for each category, and the wallpapers button, which works only after the
 * menu has been paused and resumed.
 */
package com.priretra.nationalgeographicarabo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void launcherShowsMenuWithBanner() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		LinearLayout linear = (LinearLayout) menu.findViewById(R.id.linear);
		// The banner is added as the first child of the linear layout. Because the AdView stub
		// measures 0 × 0, the rate button below must still get a height greater than 0.
		assertTrue(linear.getChildAt(0) instanceof AdView);
		assertTrue(menu.findViewById(R.id.vota).getHeight() > 0);
	}

	@Test
	public void rateOpensMarketPageOfThisApp() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.vota).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The market link carries this app's own package name.
		assertEquals("market://details?id=" + menu.getPackageName(), intent.getDataString());
	}

	@Test
	public void contentsDialogStartsListOfEachCategory() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		int[] buttons = {R.id.news, R.id.video, R.id.gallery, R.id.show};
		// Values pair with the buttons by index, so the gallery button sends "galleria".
		String[] values = {"news", "video", "galleria", "show"};
		for (int k = 0; k < buttons.length; k++) {
			// The dialog is opened again on each pass, because choosing a category closes it, as
			// the assertFalse checks.
			menu.findViewById(R.id.b_contenuti).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(buttons[k]).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(ListaClassi.class.getName(), intent.getComponent().getClassName());
			assertEquals(values[k], intent.getStringExtra("valore"));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void wallpapersOpenOnlyAfterMenuIsResumedAgain() {
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = controller.get();
		menu.findViewById(R.id.bottone_Sfondi).performClick();
		// Before any pause and resume, the click shows a toast and starts nothing.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("انقر على الإعلان"));
		assertNull(shadowOf(menu).getNextStartedActivity());

		// After one pause and resume, the same click starts GalleryView.
		controller.pause().resume();
		menu.findViewById(R.id.bottone_Sfondi).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(GalleryView.class.getName(), intent.getComponent().getClassName());
	}
}
