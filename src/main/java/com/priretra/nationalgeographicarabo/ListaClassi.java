/*
 * Loads one of four feed categories and shows it as a list, then offers actions on a tapped item.
 * onCreate reads the category from the launching intent's "valore" extra, shows a loading layout
 * and starts a worker thread. The worker parses the matching feed into a list, builds the adapter
 * and posts a message to a handler on the UI thread. That handler swaps in the list layout and
 * attaches the adapter. Tapping a row opens a dialog to view the item in NewsWebView or to share
 * its link.
 */
package com.priretra.nationalgeographicarabo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.priretra.utility.News;
import com.priretra.utility.NewsAdapter;
import com.priretra.utility.XmlParser;

import java.util.LinkedList;

public class ListaClassi extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{

	private ListView listaNews;
	/**
	 * Filled by the worker thread before the handler message is sent, and read on the UI thread
	 * only after that message arrives.
	 */
	private LinkedList<News> news;
	private NewsAdapter newsAdapter;
	public static final boolean DEBUG = true;
	public static final int HANDLER_SET_MAIN = 0;
	public static final int HANDLER_SET_LOADING = 2;
	public static final boolean free = true;
	private ProgressDialog dialog;
	private LinearLayout layout1;
	private LinearLayout layout2;
	public static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";
	String categoria;
	

	/**
	 * Must run after the list layout is set, since findViewById searches only the current content
	 * view.
	 */
	private void getElementi(){
		listaNews = (ListView)findViewById(R.id.main_newslist);
		listaNews.setOnItemClickListener(this);
	}
	
	private void MostraLista(){
		if(DEBUG) Log.e("size",String.valueOf(news.size()));
		listaNews.setAdapter(newsAdapter);		
	}
	
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The loading layout stays visible until the worker posts HANDLER_SET_MAIN.
			setContentView(R.layout.loading);
			Intent i = getIntent();
			categoria = i.getExtras().getString("valore");
			new Thread(work).start();
			
			
	 }

	 /**
	  * Built during instance initialisation on the UI thread, so handleMessage runs there and can
	  * replace the content view.
	  */
	 Handler handler = new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SET_MAIN:
					if(DEBUG) Log.e("handler","setMain");
					setContentView(R.layout.custom_list_view);
					getElementi();
					MostraLista();
					
					break;
					
				default:
					break;
				}
			}
		};
		 
		 Runnable work = new Runnable() {
				@Override
				public void run() {
					Looper.prepare();
							
					// Any category value other than these four sends no message, so the screen
					// stays on the loading layout.
					if(categoria.equals("news")){
						news = XmlParser.parseXmlNews("http://feeds.feedburner.com/natgeotv/ae/featured/POD",ListaClassi.this);
					newsAdapter = new NewsAdapter(ListaClassi.this, R.layout.custom_row_view, news);	
					handler.sendEmptyMessage(HANDLER_SET_MAIN);
					  
					}
					else if(categoria.equals("video")){
						news = XmlParser.parseXmlNews("http://feeds.feedburner.com/natgeotv/ae/featured/Video",ListaClassi.this);
					newsAdapter = new NewsAdapter(ListaClassi.this, R.layout.custom_row_view, news);	
					handler.sendEmptyMessage(HANDLER_SET_MAIN);
					 
					}
					else if(categoria.equals("show")){
						news = XmlParser.parseXmlNews("http://feeds.feedburner.com/natgeotv/ae/featured/Show",ListaClassi.this);
					newsAdapter = new NewsAdapter(ListaClassi.this, R.layout.custom_row_view, news);	
					handler.sendEmptyMessage(HANDLER_SET_MAIN);
					  
					}
					else if(categoria.equals("galleria")){
						news = XmlParser.parseXmlNews("http://feeds.feedburner.com/natgeotv/ae/featured/Gallery",ListaClassi.this);
					newsAdapter = new NewsAdapter(ListaClassi.this, R.layout.custom_row_view, news);	
					handler.sendEmptyMessage(HANDLER_SET_MAIN);
						
					}
					}
				};

		
				
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					creaDialogAzione((News)parent.getItemAtPosition(position));
					
					
				}
				
				/**
				 * Each call builds a new dialog whose two button listeners capture the tapped
				 * item.
				 */
				private void creaDialogAzione(final News news){
			 	   final Dialog dialog = new Dialog(this,R.style.CustomDialogTheme);
			 	   dialog.setContentView(R.layout.condivisione);
			 	   Button vediNotizia = (Button) dialog.findViewById(R.id.da_vedi_notizia);
			 	   vediNotizia.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
				 	   		Intent i = new Intent(ListaClassi.this,NewsWebView.class);
				 	   		// NewsWebView reads these two extras by the same keys: the link to
				 	   		// load and the title shown once loading ends.
				 	   		i.putExtra("link",news.getLink());
				 	   		i.putExtra("title", news.getTitle());
				 	   		startActivity(i);
				 	   		dialog.dismiss();
							
						}
					});
			 	  Button condividiNews = (Button) dialog.findViewById(R.id.da_condividi);
			 	 condividiNews.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					// Sends only the link as plain text through the system chooser; unlike the
					// view button, this leaves the dialog open.
					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			 	  	shareIntent.setType("text/plain");
			 	  	shareIntent.putExtra(Intent.EXTRA_TEXT,
			 	  		news.getLink());
			 	  	startActivity(Intent.createChooser(shareIntent,"Condividi news"));
						
					}
				});
			 	 
			 	dialog.show();
				}

				@Override
				public void onClick(View arg0) {
					
				}
}
