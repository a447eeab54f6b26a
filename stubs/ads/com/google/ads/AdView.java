// Stand-in for the ad SDK's banner view, which no package registry serves: a plain View that
// shows nothing and loads nothing, so the screens that add a banner run.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		// The size and ad unit id are ignored, whereas the SDK's view uses them to request its
		// banner.
		super(activity);
	}

	/** Takes no room, so the views beside the banner keep theirs. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/** Loads nothing. */
	public void loadAd(AdRequest request) {
	}
}
