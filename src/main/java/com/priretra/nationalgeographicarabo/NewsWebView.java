/*
 * Shows a feed item's link in a WebView with the window progress bar, using the link and title
 * extras sent by ListaClassi; without a connection it only shows the notice from
 * ControlloConnessione.
 */
package com.priretra.nationalgeographicarabo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.priretra.utility.ControlloConnessione;

public class NewsWebView extends Activity  {
	private String url;
	private String title;
	private WebView wvNews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS,Window.PROGRESS_VISIBILITY_ON);
		setContentView(R.layout.webview);
		if(ControlloConnessione.controllaConnessione(this)){
               
        url = getIntent().getExtras().getString("link");
		title = getIntent().getExtras().getString("title");
		wvNews = (WebView)findViewById(R.id.wv_news);
		wvNews.getSettings().setBuiltInZoomControls(true);
		wvNews.setWebChromeClient(new WebChromeClient() {
	         public void onProgressChanged(WebView view, int progress) {
	            // Activities and WebViews measure progress with different scales.
	            // The progress meter will automatically disappear when we reach 100%
	            setTitle("Caricamento...");
	            // WebView reports 0 to 100 while the activity bar spans 0 to 10000, so 45 becomes
	            // 4500.
	            setProgress(progress * 100);
	            // Until loading reaches 100, each progress update resets the title to the loading
	            // text.
	            if(progress == 100)
	                setTitle(title);
	         }
	       });
		wvNews.getSettings().setJavaScriptEnabled(true);
		wvNews.loadUrl(url);
		}
		else ControlloConnessione.lanciaNotifica(this);
     }
}
