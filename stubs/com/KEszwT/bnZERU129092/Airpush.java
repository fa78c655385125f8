// Stand-in for the Airpush ad SDK, which can't be had here: each call only logs what it would show.
package com.KEszwT.bnZERU129092;

import android.content.Context;
import android.util.Log;

public class Airpush {

	private static final String TAG = "Airpush";

	public Airpush(Context context) {
		Log.i(TAG, "created for " + context.getPackageName());
	}

	public void startPushNotification(boolean testMode) {
		Log.i(TAG, "would start push notifications, test mode " + testMode);
	}

	public void startSmartWallAd() {
		Log.i(TAG, "would show a smart wall ad");
	}

	public void startLandingPageAd() {
		Log.i(TAG, "would show a landing page ad");
	}

	public void startAppWall() {
		Log.i(TAG, "would show an app wall");
	}

	public void startDialogAd() {
		Log.i(TAG, "would show a dialog ad");
	}

	public void startIconAd() {
		Log.i(TAG, "would add an icon ad");
	}
}
