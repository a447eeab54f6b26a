/*
 * Robolectric tests of the wallpaper gallery: tapping a thumbnail fills the preview, and the menu
 * opened from the preview shares, sets or saves the picture. openGallery and pickAndChoose go
 * through the same clicks a user makes, starting at the menu. Pictures are compared by the colour
 * of their top-left pixel against the drawable resources.
 */
package com.priretra.nationalgeographicarabo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {

	/** Opens the gallery from the menu, after the menu has been resumed a second time. */
	private static GalleryView openGallery() {
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
		// The menu opens the gallery only after it has been paused and resumed once; before that
		// the button only shows a toast.
		menu.pause().resume();
		menu.get().findViewById(R.id.bottone_Sfondi).performClick();
		Intent intent = shadowOf(menu.get()).getNextStartedActivity();
		return Robolectric.buildActivity(GalleryView.class, intent).setup().get();
	}

	/** Taps the picture at position in the gallery, then the preview, then the menu's item. */
	private static GalleryView pickAndChoose(int position, String choice) {
		GalleryView gallery = openGallery();
		Gallery g = (Gallery) gallery.findViewById(R.id.Gallery01);
		// getView builds the item's view for performItemClick, with the position also used as the
		// id.
		g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
		// Runs work posted by the item click, so the preview holds the picture before it is
		// tapped.
		shadowOf(Looper.getMainLooper()).idle();
		gallery.findViewById(R.id.ImageView01).performClick();
		// The preview's tap opens a list dialog. The loop clicks the item whose label equals
		// choice; if no label matches, nothing is clicked and the caller's checks fail.
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		for (int k = 0; k < menu.getItems().length; k++) {
			if (menu.getItems()[k].equals(choice)) {
				menu.clickOnItem(k);
			}
		}
		return gallery;
	}

	private static int colourOf(GalleryView gallery, int drawable) {
		// The top-left pixel serves as a cheap fingerprint of a drawable.
		return BitmapFactory.decodeResource(gallery.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void tappingAPictureShowsItInThePreview() {
		GalleryView gallery = openGallery();
		Gallery g = (Gallery) gallery.findViewById(R.id.Gallery01);
		assertEquals(20, g.getAdapter().getCount());
		g.performItemClick(g.getAdapter().getView(3, null, g), 3, 3);
		ImageView preview = (ImageView) gallery.findViewById(R.id.ImageView01);
		Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
		// Positions start at 0 and the drawable names at 1, so position 3 shows sfondo4, 5 shows
		// sfondo6 and 7 shows sfondo8.
		assertEquals(colourOf(gallery, R.drawable.sfondo4), shown.getPixel(0, 0));
		// pos keeps the last position tapped, which the preview's menu then acts on.
		assertEquals(3, gallery.pos);
	}

	@Test
	public void shareSendsTheChosenPicture() {
		GalleryView gallery = pickAndChoose(5, "حصة");
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.parse("android.resource://" + gallery.getPackageName() + "/" + R.drawable.sfondo6),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void setAsWallpaperUsesTheChosenPicture() {
		GalleryView gallery = pickAndChoose(7, "تعيين كخلفية");
		assertEquals("صورة تعيين كخلفية", ShadowToast.getTextOfLatestToast());
		// The shadow keeps the bitmap given to WallpaperManager, read back here for the system
		// wallpaper.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(colourOf(gallery, R.drawable.sfondo8), wallpaper.getPixel(0, 0));
	}

	@Test
	public void saveWritesThePreviewAsPngToExternalStorage() {
		GalleryView gallery = pickAndChoose(12, "حفظ كخلفية على SD / بطاقة");
		assertEquals("الصورة المحفوظة...", ShadowToast.getTextOfLatestToast());
		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
		assertEquals(1, saved.length);
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		assertNotNull(png);
		// The saved PNG is as tall as the preview view, so the image saved is the preview's
		// rendering, not the full-size resource.
		assertEquals(gallery.findViewById(R.id.ImageView01).getHeight(), png.getHeight());
	}
}
