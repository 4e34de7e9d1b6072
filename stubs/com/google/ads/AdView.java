/*
 * Stand-in for the ad SDK, which can't be had here: a View that layouts can inflate and that shows
 * no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// No ad ever loads, so the view takes no room.
		setVisibility(GONE);
	}

	/** Loads nothing: no ad is requested or shown. */
	public void loadAd(AdRequest request) {
	}
}
