package com.priretra.nationalgeographicarabo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priretra.utility.XmlParser;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	/**
	 * Set in startFeedServer and stopped in stopFeedServer, so each test gets its own server.
	 */
	private HttpServer server;

	@Before
	public void startFeedServer() throws Exception {
		// Port 0 lets the system pick a free port; the next lines read the actual port back from
		// getAddress.
		server = FeedServer.start(0, new File("src/test/resources/feeds"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopFeedServer() {
		server.stop(0);
		// Cleared so that later tests don't send requests through a server that has stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Picks a category in the menu's dialog and starts the list that it asks for. */
	private static ListaClassi openCategory(int button) {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.b_contenuti).performClick();
		// The latest dialog is the contents dialog opened by the click above, and button picks one
		// category in it.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// The intent that the menu started is replayed on a fresh ListaClassi, and setup runs it
		// through create, start and resume.
		return Robolectric.buildActivity(ListaClassi.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static ListView waitForList(ListaClassi list) throws InterruptedException {
		// Gives the worker thread up to 200 × 25 ms, about 5 seconds, and stops as soon as the
		// list view exists. Each pass idles the main looper so that work posted from the worker
		// actually runs.
		for (int k = 0; k < 200 && list.findViewById(R.id.main_newslist) == null; k++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ListView view = (ListView) list.findViewById(R.id.main_newslist);
		assertNotNull("the feed list never showed", view);
		// A ListView creates its row views only while it is laid out, so without this measure and
		// layout at 480 × 800 getChildCount would be 0.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		return view;
	}

	/**
	 * Assumes the view with this id in the row is a TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void newsListShowsARowPerItem() throws Exception {
		ListView view = waitForList(openCategory(R.id.news));
		assertEquals(3, view.getChildCount());
		View first = view.getChildAt(0);
		assertEquals("صورة اليوم", text(first, R.id.titolo));
		assertEquals("Mon, 14 Dec 2026 10:00:00 GMT", text(first, R.id.data));
		// The first item has a picture and the second has none, so the row's ImageView holds a
		// drawable only in the first.
		assertNotNull(((ImageView) first.findViewById(R.id.rn_image)).getDrawable());
		View second = view.getChildAt(1);
		assertEquals("بلا صورة", text(second, R.id.titolo));
		assertEquals("Tue, 15 Dec 2026 11:30:00 GMT", text(second, R.id.data));
		assertNull(((ImageView) second.findViewById(R.id.rn_image)).getDrawable());
		// The third item shows an empty date rather than failing.
		assertEquals("", text(view.getChildAt(2), R.id.data));
	}

	@Test
	public void unknownCategoryKeepsLoading() throws Exception {
		// "altro" is not one of the category values that the menu sends, so no list is ever built
		// for it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaClassi.class).putExtra("valore", "altro");
		ListaClassi list = Robolectric.buildActivity(ListaClassi.class, intent).setup().get();
		// A fixed wait, then one idle, then a check that the list is still absent.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(list.findViewById(R.id.main_newslist));
	}

	@Test
	public void rowDialogOpensArticleAndSharesLink() throws Exception {
		ListaClassi list = openCategory(R.id.news);
		ListView view = waitForList(list);
		// Position and id are both 1, the second row, whose dialog opens that item's link and
		// title in NewsWebView.
		view.performItemClick(view.getChildAt(1), 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.da_vedi_notizia).performClick();
		Intent article = shadowOf(list).getNextStartedActivity();
		assertEquals(NewsWebView.class.getName(), article.getComponent().getClassName());
		assertEquals("http://example.org/news/2", article.getStringExtra("link"));
		assertEquals("بلا صورة", article.getStringExtra("title"));

		// The share button in the first row's dialog wraps an ACTION_SEND of the link as plain
		// text in a chooser.
		view.performItemClick(view.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.da_condividi).performClick();
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("http://example.org/news/1", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * The same link and title that the row dialog sends for the first item.
	 */
	private static Intent article() {
		return new Intent(RuntimeEnvironment.getApplication(), NewsWebView.class)
				.putExtra("link", "http://example.org/news/1").putExtra("title", "صورة اليوم");
	}

	@Test
	public void articleLoadsLinkAndTakesItsTitleWhenLoaded() {
		NewsWebView activity = Robolectric.buildActivity(NewsWebView.class, article()).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.wv_news);
		assertEquals("http://example.org/news/1", shadowOf(webView).getLastLoadedUrl());
		// At progress below 100 the title reads "Caricamento..."; at 100 it switches to the
		// article's title.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals("Caricamento...", activity.getTitle().toString());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals("صورة اليوم", activity.getTitle().toString());
	}

	@Test
	public void articleWithoutNetworkOffersSettingsOrLeaves() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes NewsWebView show its offline dialog during setup.
		shadowOf(manager).setActiveNetworkInfo(null);

		NewsWebView activity = Robolectric.buildActivity(NewsWebView.class, article()).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs any work posted by the button before the started intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		// A second activity is built, because the positive button has already been used on the
		// first.
		activity = Robolectric.buildActivity(NewsWebView.class, article()).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unreachableOrMalformedFeedGivesEmptyList() {
		Context context = RuntimeEnvironment.getApplication();
		// Routed through the local server. Both this URL and "not a url", which can't be opened at
		// all, are expected to give an empty list rather than an exception.
		assertTrue(XmlParser.parseXmlNews("http://feeds.feedburner.com/natgeotv/ae/featured/Video", context).isEmpty());
		assertTrue(XmlParser.parseXmlNews("not a url", context).isEmpty());
	}
}
