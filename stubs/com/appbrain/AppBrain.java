// Stand-in for the AppBrain ad SDK, which can't be had here: each call only logs what it would do.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppBrain {

	private static final String TAG = "AppBrain";

	public static void initApp(Context context) {
		Log.i(TAG, "would start the ad service for " + context.getPackageName());
	}

	public static Ads getAds() {
		return new Ads();
	}

	public static class Ads {
		public void showInterstitial(Activity activity) {
			Log.i(TAG, "would show an interstitial on " + activity);
		}
	}
}
