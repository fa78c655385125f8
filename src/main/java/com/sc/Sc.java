/*
 * Writes an int setting with a synchronous commit, and recycles a bitmap only when it is non-null
 * and not already recycled.
 */
package com.sc;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

/**
 * Small helpers for stored settings and bitmaps.
 */
public class Sc {

	public static void WriteUserinfo(String key, int value, SharedPreferences prefs) {
		prefs.edit().putInt(key, value).commit();
	}

	public static void recycle(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
