// Stand-in for the TapForTap interstitial, which can't be had here: each call only logs what it would do.
package com.tapfortap;

import android.content.Context;
import android.util.Log;

public class Interstitial {

	private static final String TAG = "TapForTap";

	public static void prepare(Context context) {
		Log.i(TAG, "would prepare an interstitial for " + context);
	}

	public static void show(Context context) {
		Log.i(TAG, "would show an interstitial on " + context);
	}
}
