/*
 * Holds one row view and finds its title, date and image children on first request, keeping each
 * one so later calls skip the lookup.
 */
package com.priretra.utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretra.nationalgeographicarabo.R;

public class NewsViewCache{
	
	private View view;
	private TextView title;
	private TextView data;
	private ImageView img;
	
	
	public NewsViewCache(View rowView) {
		view = rowView;
	}


	public TextView getTitle() {
		// The lookup runs only while the field is null, so an id that is not found is searched
		// again on every call.
		if(title == null){
			title = (TextView) view.findViewById(R.id.titolo);
		}
		return title;
	}


	public TextView getData(){
		if(data == null){
			data = (TextView) view.findViewById(R.id.data);
		}
		return data;
	}

	public ImageView getImg() {
		if(img == null){
			img = (ImageView) view.findViewById(R.id.rn_image);
		}
		return img;
	}

	
}
