// Stand-in for the AdMob banner, which can't be had here: a plain grey box that logs its request.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "would load a banner for " + adUnitId);
	}
}
