/*
 * Binds a list of News items to rows built from one layout resource, reusing recycled row views
 * together with their cached child lookups.
 */
package com.priretra.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class NewsAdapter extends ArrayAdapter<News>{

	private int mResource;
	private LayoutInflater mInflater;

	public NewsAdapter(Context context, int xmlFile, List<News> objects) {
		super(context, xmlFile, objects);		
		mResource = xmlFile;
		mInflater = LayoutInflater.from(context);
	}
	
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		News item = getItem(position);
		View v;
		NewsViewCache viewCache;
		
		// A new row is inflated only when no recycled view is given. Its NewsViewCache is stored
		// as the view's tag, so a recycled view gets the same cache back instead of searching for
		// its children again.
		if (convertView == null) {
			v = mInflater.inflate(mResource, null);
			viewCache = new NewsViewCache(v);
			v.setTag(viewCache);				
		} else {
			v = convertView;
			viewCache = (NewsViewCache) v.getTag();
		}
		
		ImageView img = viewCache.getImg();
		img.setImageDrawable(item.getImgDrawable());
		
		TextView title = viewCache.getTitle();
        title.setText(item.getTitle());
        
        TextView data = viewCache.getData();
        data.setText(item.getData());
        
		return v;
    }
}
