/*
 * Runs MainActivity under Robolectric and checks a flower's drift and its flight after a tap, the
 * back-key quit prompt with its stored rating and market link, and the banner's size at a given
 * screen width. The activity is built and shown in a field, so each test starts with the scene
 * already sized and holding its flowers.
 */
package com.welneria.greenleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.v.V;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void flowersDriftAndATapSendsTheNearOneAway() throws Exception {
		MainActivity.Scene scene = activity.scene;
		Canvas canvas = new Canvas(Bitmap.createBitmap(scene.getWidth(), scene.getHeight(), Bitmap.Config.ARGB_8888));
		Flower flower = scene.flowers.get(0);
		int x = flower.x;
		scene.draw(canvas);
		// One frame must move the first flower right, which holds for the default flytype 4 with
		// xjia 2 to 7.
		assertTrue(flower.x > x);

		// A tap 30 pixels right of and below the flower's corner must be close enough to send it
		// away.
		float tapx = flower.x + 30, tapy = flower.y + 30;
		long now = SystemClock.uptimeMillis();
		scene.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tapx, tapy, 0));
		scene.draw(canvas);
		assertTrue(flower.isTouchFlyAway());
		x = flower.x;
		// The flight speeds up with the time since the tap.
		Thread.sleep(2000);
		scene.draw(canvas);
		// Once the flight has run for two seconds, x must be below its value at the tap, so the
		// flower is carried left.
		assertTrue(flower.x < x);
		// Touch state in V is static, so it is cleared for later tests.
		V.setTouch(false);
	}

	private SharedPreferences pressBackAndClick(int button) {
		// Back opens the quit dialog instead of finishing; the click and the idle let its handler
		// run before the checks.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Test
	public void quitPromptOkOpensMarketStoresRatingAndFinishes() {
		// Pressing OK stores rateing as 1 in the default preferences.
		assertEquals(1, pressBackAndClick(DialogInterface.BUTTON_POSITIVE).getInt("rateing", 0));
		assertEquals("market://details?id=com.welneria.greenleaf",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void quitPromptSkipOnlyFinishes() {
		// contains, not getInt, tells a key never written apart from a stored 0.
		assertFalse(pressBackAndClick(DialogInterface.BUTTON_NEGATIVE).contains("rateing"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void bannerKeepsItsAspectAtScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		dm.widthPixels = 480;
		LinearLayout.LayoutParams params = AppUtils.getAdLayoutParams(dm);
		assertEquals(480, params.width);
		// 480 / 75 = 6.4, the width-to-height ratio the banner keeps here.
		assertEquals(75, params.height);
	}
}
