package com.dravato.ad;

import android.content.Context;

/**
 * The ad calls that the app makes on AirpushInstance.
 */
public interface AirpushInterface {

	void initad(Context context);

	void startPushNotification(boolean testModel);

	void startSmartWallAd();

	void startLandingPageAd();

	void startAppWall();

	void startDialogAd();

	void startIconAd();

	void setContext(Context context);

	void destroyAd();
}
