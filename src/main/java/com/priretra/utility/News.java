/*
 * Keeps one feed item's title, link and date, and downloads the picture named by image while the
 * object is being built. The picture becomes a Drawable, so getImgDrawable returns null when the
 * string is empty, the download fails or the bytes don't decode.
 */
package com.priretra.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Una news del feed. L'immagine viene scaricata quando la news viene creata, cioè nel thread di
 * lavoro di ListaClassi; senza immagine la news resta senza figura.
 */
public class News {

	private String title;
	private String link;
	private String data;
	private Drawable imgDrawable;

	public News(String title, String link, String image, String data, String descrizione, Context context) {
		this.title = title;
		this.link = link;
		this.data = data;
		// An empty string means no picture, and no connection is opened.
		if (image.length() > 0) {
			try {
				InputStream in = new URL(image).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// decodeStream gives null for bytes that are not an image, so those leave
				// imgDrawable null.
				if (bitmap != null) {
					// Passing the resources lets the drawable scale its bitmap to the screen's
					// density.
					imgDrawable = new BitmapDrawable(context.getResources(), bitmap);
				}
			} catch (IOException e) {
				// The failure is only logged; the item is still built, with no picture.
				Log.e("News", "Immagine non scaricata: " + image, e);
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getData() {
		return data;
	}

	public Drawable getImgDrawable() {
		return imgDrawable;
	}
}
