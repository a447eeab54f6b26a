/*
 * Shows a horizontal strip of twenty bundled pictures with a larger preview and a banner ad. It
 * lets the user share the chosen picture, set it as the device wallpaper, or save the preview as a
 * PNG on external storage. The gallery's click listener copies the tapped index into pos and shows
 * that picture in imageView. Tapping imageView opens a three-item dialog whose handler reads pos
 * to pick the picture. ImageAdapter feeds the gallery from the same pics array, so the array
 * length, the adapter count and the valid range of pos stay in step. Share and wallpaper work from
 * the packaged resource, while save works from what imageView currently draws.
 */
package com.priretra.nationalgeographicarabo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GalleryView extends Activity {
    /**
     * Large preview, set in onCreate after the layout is inflated; both listeners and the save
     * step use it, and save captures its rendered pixels.
     */
    ImageView imageView;
    String extStorageDirectory;
    /**
     * Last bitmap captured by the save action; it is also handed to imageView, so it stays on
     * screen until the next gallery tap replaces it with a resource.
     */
    Bitmap bmp;

    /**
     * Resource ids in gallery order: index n holds sfondo(n+1), e.g. index 0 is sfondo1 and index
     * 19 is sfondo20. The adapter count, and so the range of pos, comes from its length of 20.
     */
    Integer[] pics = { 
    		R.drawable.sfondo1,
    		R.drawable.sfondo2,
    		R.drawable.sfondo3,
    		R.drawable.sfondo4,
    		R.drawable.sfondo5,
    		R.drawable.sfondo6,
    		R.drawable.sfondo7,
    		R.drawable.sfondo8,
    		R.drawable.sfondo9,
    		R.drawable.sfondo10,
    		R.drawable.sfondo11,
    		R.drawable.sfondo12,
    		R.drawable.sfondo13,
    		R.drawable.sfondo14,
    		R.drawable.sfondo15,
    		R.drawable.sfondo16,
    		R.drawable.sfondo17,
    		R.drawable.sfondo18,
    		R.drawable.sfondo19,
    		R.drawable.sfondo20 
        };

	/**
	 * Stream of the current save; kept as a field so the IOException handler can close it.
	 */
	OutputStream outStream = null;
	/**
	 * Index into pics of the last gallery tap, 0 through 19. It starts at 0, so a preview tap
	 * before any gallery tap shares or sets sfondo1.
	 */
	int pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first; every findViewById below searches it and would return
        // null before this call.
        setContentView(R.layout.galleria);
        
        // The horizontal strip; its adapter and item click listener are both attached here.
        Gallery g = (Gallery) findViewById(R.id.Gallery01);
        // The adapter is an inner class, so it reads pics and the activity's theme directly.
        g.setAdapter(new ImageAdapter(this));
        
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout layout = (LinearLayout)findViewById(R.id.linear);
        // The banner is built in code and appended as the last child of R.id.linear, then a plain
        // request with no extra settings is sent.
        layout.addView(adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);
        
        // Assigned before any click can arrive, so both listeners can use the field without a null
        // check.
        imageView = (ImageView) findViewById(R.id.ImageView01);
        
        g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            public void onItemClick(AdapterView<?> parent, View v, int posizione, long id) {
                   // posizione is an adapter position, and the adapter's count is pics.length, so
                   // it is always a valid index into pics.
                   imageView.setImageResource(pics[posizione]);
            	   // Storing the index ties the dialog to this picture; without it, share and
            	   // wallpaper would act on an older index while the preview shows another.
            	   pos = posizione;
            }
        });


        // Each preview tap builds a fresh dialog, and the chosen option is found by comparing the
        // tapped label's text.
        imageView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
		        // Dialog order: save at index 0, set wallpaper at 1, share at 2. The handler
		        // compares items[item] against separate literal copies of these labels, so editing
		        // a label without its matching literal leaves that option doing nothing.
		        final CharSequence[] items = {"حفظ كخلفية على SD / بطاقة", "تعيين كخلفية", "حصة"};
		        AlertDialog.Builder builder = new AlertDialog.Builder(GalleryView.this);
		        builder.setTitle("Menu: ");
		        builder.setItems(items, new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int item) {
		            	// Share branch. The three checks are independent ifs, but a label can
		            	// equal at most one literal, so exactly one branch runs per tap.
		            	if(items[item].equals("حصة")){
			            	// Each branch maps pos n to sfondo(n+1), the same id as pics[n]; e.g.
			            	// pos 4 sends sfondo5. The chain stops at 19, matching the 20 entries.
			            	if(pos==0){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								// The picture is passed as an android.resource URI built from the
								// package name and the numeric resource id, so no file is written
								// for sharing.
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo1));
								// createChooser asks the user to pick the receiving app each time,
								// with the share label as the chooser title.
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==1){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo2));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==2){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo3));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==3){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo4));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==4){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo5));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==5){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo6));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==6){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo7));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==7){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo8));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==8){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo9));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==9){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo10));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==10){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo11));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==11){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo12));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==12){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo13));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==13){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo14));
								startActivity(Intent.createChooser(intent, "Sحصة"));
			            	}else if (pos==14){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo15));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==15){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo16));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==16){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo17));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==17){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo18));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==18){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo19));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}else if (pos==19){
								Intent intent = new Intent(android.content.Intent.ACTION_SEND);
								intent.setType("image/*");
								intent.putExtra(Intent.EXTRA_SUBJECT, "");
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.sfondo20));
								startActivity(Intent.createChooser(intent, "حصة"));
			            	}
		            	}
		            	// Wallpaper branch, with the same index mapping as the share chain: pos n
		            	// selects sfondo(n+1).
		            	if(items[item].equals("تعيين كخلفية")){

			            	if(pos==0){
								// openRawResource returns the packaged bytes without density
								// scaling, so decodeStream builds the bitmap at the file's own
								// pixel size rather than the thumbnail or preview size.
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo1));
								try {
									// setWallpaper is called on the application context and may
									// throw IOException; when it does, the success toast after it
									// is skipped.
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									// The failure is logged and reported by toast; pos and the
									// preview are left as they were.
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==1){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo2));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==2){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo3));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==3){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo4));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==4){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo5));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==5){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo6));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==6){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo7));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==7){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo8));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==8){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo9));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}
			            	else if (pos==9){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo10));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==10){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo11));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==11){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo12));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==12){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo13));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==13){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo14));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	}else if (pos==14){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo15));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	
			            	}else if (pos==15){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo16));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	
			            	}else if (pos==16){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo17));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	
			            	}else if (pos==17){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo18));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	
			            	}else if (pos==18){
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo19));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	
			            	}else if (pos==19){
								// The last index of pics. Adding an entry to pics means adding a
								// matching branch here and in the share chain, since neither has
								// an else.
								Bitmap photo = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sfondo20));
								try {
									getApplicationContext().setWallpaper(photo);
									Toast.makeText(GalleryView.this, "صورة تعيين كخلفية", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(GalleryView.this, "تحذير... لم يتم تعيين صورة كخلفية", Toast.LENGTH_SHORT).show();
								}	
			            	
			            	}
		            	}	

		            	// Save branch. Unlike the other two it does not read pos; it writes what
		            	// the preview currently draws, at the view's size and scaling.
		            	if(items[item].equals("حفظ كخلفية على SD / بطاقة")){
					         // The drawing cache must be built before getDrawingCache can return
					         // the view's rendered pixels.
					         imageView.buildDrawingCache();
					         bmp = Bitmap.createBitmap(imageView.getDrawingCache());
					         // Replaces the preview's content with a copy of the captured bitmap, so
					         // it now shows a snapshot instead of the resource, and a rebuilt cache
					         // leaves it intact. pos is not changed.
					         imageView.setImageBitmap(bmp);


					       
					         extStorageDirectory = Environment.getExternalStorageState().toString();
					         // Root of the primary external storage; the file goes directly in it,
					         // with no subfolder.
					         extStorageDirectory = Environment.getExternalStorageDirectory().toString();
					         // the file is named after the view's class and identity hash (its
					         // string form now holds the id "app:id/ImageView01", a '/')
					         File file = new File(extStorageDirectory, imageView.getClass().getName() + "@" + Integer.toHexString(imageView.hashCode()) + ".png");
					        
					         // Within one run the same imageView gives the same name, so a later
					         // save overwrites the earlier file, because FileOutputStream
					         // truncates an existing file.
					         try {
					          // Throws FileNotFoundException when the file cannot be created, e.g.
					          // no mounted storage or no write permission; that goes to the first
					          // catch.
					          outStream = new FileOutputStream(file);
					          // PNG is lossless, so the quality value 98 does not change the
					          // output.
					          bmp.compress(Bitmap.CompressFormat.PNG, 98, outStream);

					          // Flush and close come before the toast, so success is reported only
					          // after the bytes have been handed to the file.
					          outStream.flush();
					          outStream.close();
					          
					          Toast.makeText(GalleryView.this, "الصورة المحفوظة...", Toast.LENGTH_SHORT).show();
					          
					         }catch (FileNotFoundException e) {
					          // This catch must come before IOException, its superclass; in the
					          // other order it would be unreachable and would not compile.
					          e.printStackTrace();
					          Toast.makeText(GalleryView.this, "لم يتم حفظها صورة....", Toast.LENGTH_SHORT).show();
					         }catch (IOException e) {
					          // Here the FileOutputStream was already opened, since only flush or
					          // close throw IOException in this block, so outStream refers to it.
					          e.printStackTrace();
					          Toast.makeText(GalleryView.this, "الخطأ.... بطاقة SD غير موجود على الهاتف الذكي!", Toast.LENGTH_SHORT).show();
					          // A second close is attempted, and its own failure is only logged.
					          try {
					           outStream.close();
					          } catch (IOException ce) {
					           ce.printStackTrace();
					          }
		
					         }
					         
					         
					        }


		            }
		        });
		        // Picking an item dismisses the dialog and then calls the handler above.
		        AlertDialog alert = builder.create();
		        alert.show();
				
				
			}
		});

    }

    /**
     * Supplies one thumbnail per entry of pics. It is an inner class, so it can use the activity's
     * pics and obtainStyledAttributes.
     */
    public class ImageAdapter extends BaseAdapter {
        int imageBackground;
        private Context ctx;

        /**
         * Reads the theme's gallery item background once, so every thumbnail shares it.
         */
        public ImageAdapter(Context c) {
            ctx = c;
            TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
            // 1 is returned when the theme does not set it.
            imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
            // Returns the TypedArray to the system; the id is read before this because values
            // cannot be read after recycle.
            ta.recycle();
        }

        /**
         * Tied to pics.length, so adding an id to pics adds a thumbnail and widens the range of
         * positions the click listener can store.
         */
        public int getCount() {
            return pics.length;
        }

        /**
         * Returns the position itself, boxed, not the resource id.
         */
        public Object getItem(int position) {
            return position;
        }

        /**
         * The id equals the position, so the click listener's id and posizione carry the same
         * number.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new ImageView on every call, showing pics[position].
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv = new ImageView(ctx);
            iv.setImageResource(pics[position]);
            // FIT_XY stretches the picture to fill 150x120 exactly, without keeping its aspect
            // ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Gallery.LayoutParams sizes are in pixels, so thumbnails are 150 by 120 pixels at any
            // screen density.
            iv.setLayoutParams(new Gallery.LayoutParams(150, 120));
            // Applies the frame background that was read once in the constructor.
            iv.setBackgroundResource(imageBackground);
            return iv;

        }
    }

}
