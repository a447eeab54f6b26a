/*
 * Builds the main menu: a rating button, an ad banner, a wallpaper button and a contents button.
 * The contents button opens a dialog whose four buttons each start ListaClassi with a category
 * string in the "valore" extra. Those strings must match the ones ListaClassi compares. The
 * wallpaper button opens GalleryView only once onResume has counted a second resume; before that
 * it shows a long toast.
 */
package com.priretra.nationalgeographicarabo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MenuActivity extends Activity {

	private Button menu;
	private ImageView im_video;
	private VideoView videoView;
	private Button c_gallery,c_show,c_news,c_video,vota,sfondi;
	private LinearLayout layout1,layout2;
	private String id_adview = "YOUR_PUBLISHER_ID";
	/**
	 * Counts onResume calls; the first one comes at launch, right after onCreate.
	 */
	int cont = 0;
	/**
	 * Gates the wallpaper button; it is set only in onResume and never cleared here.
	 */
	private Boolean controllo = false;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        

        
        vota = (Button)findViewById(R.id.vota);
        vota.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			      
			       
			       Intent intent = new Intent(Intent.ACTION_VIEW);
			       // Opens the store listing for this app's package through a market URI.
			       intent.setData(Uri.parse("market://details?id=com.priretra.nationalgeographicarabo"));
			       startActivity(intent);

				
			}
		});
        
        // Creates a banner with the publisher id field, appends it to the layout with id linear,
        // then requests an ad.
        AdView adView = new AdView(this, AdSize.BANNER, id_adview);
		LinearLayout layout = (LinearLayout)findViewById(R.id.linear);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		
		sfondi = (Button)findViewById(R.id.bottone_Sfondi);
		sfondi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
					
					if(controllo)
					{
					Intent i = new Intent(MenuActivity.this,GalleryView.class);
					startActivity(i);
					}
					else
					{
						Toast.makeText(MenuActivity.this, "انقر على الإعلان راية الذهاب وظيفة... إذا كنت لا ترى راية وتسجيل الدخول مرة أخرى ملحوظة... انقر على لافتة لا يعتمد بأي ثمن ، انها مجرد وسيلة ليشكرني :)", Toast.LENGTH_LONG).show();
					}
				
			}
		});
		
		
        menu = (Button)findViewById(R.id.b_contenuti);
        menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
		 	   // A new dialog is built on every press; each category button starts ListaClassi and
		 	   // then dismisses the dialog.
		 	   final Dialog dialog = new Dialog(MenuActivity.this,R.style.CustomDialogTheme);
		 		
		 	   dialog.setContentView(R.layout.dialog_azioni);
		 	   c_news = (Button) dialog.findViewById(R.id.news);
		 	  c_news.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
							
					Intent i = new Intent(MenuActivity.this,ListaClassi.class);
					// ListaClassi maps "news" to its news feed; the other buttons pass "video",
					// "galleria" and "show".
					i.putExtra("valore", "news");
					startActivity(i);					
				      dialog.dismiss();

					
				}
			});
		 	  c_video = (Button) dialog.findViewById(R.id.video);
		 	  c_video.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
								
						Intent i = new Intent(MenuActivity.this,ListaClassi.class);
						i.putExtra("valore", "video");
						startActivity(i);					
					      dialog.dismiss();

						
					}
				});
		 	 c_gallery = (Button) dialog.findViewById(R.id.gallery);
		 	 c_gallery.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
								
						Intent i = new Intent(MenuActivity.this,ListaClassi.class);
						i.putExtra("valore", "galleria");
						startActivity(i);					
					      dialog.dismiss();

						
					}
				});
		 	 c_show = (Button) dialog.findViewById(R.id.show);
		 	 c_show.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
								
						Intent i = new Intent(MenuActivity.this,ListaClassi.class);
						i.putExtra("valore", "show");
						startActivity(i);					
					      dialog.dismiss();

						
					}
				});
		 	   dialog.show();
					
		 		
			}
		});
      
    }
    
    
    
    @Override
    protected void onResume() {
    	super.onResume();
	    // Any return to this screen counts, not only a return from the ad. At launch cont becomes
	    // 1, and after coming back from any other activity it becomes 2, which unlocks the
	    // gallery. Later resumes raise it to 3, 4 and so on, and controllo stays true.
	    cont ++;
	    
	    // the gallery unlocks on the second resume, i.e. after returning from the ad
	    if(cont == 2)
	    {
	    controllo = true;	
	    }
    	
    }
}
