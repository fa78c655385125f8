package com.welneria.greenleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.v.V;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		assertTrue(flower.x > x);

		float tapx = flower.x + 30, tapy = flower.y + 30;
		long now = SystemClock.uptimeMillis();
		scene.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tapx, tapy, 0));
		scene.draw(canvas);
		assertTrue(flower.isTouchFlyAway());
		x = flower.x;
		// The flight speeds up with the time since the tap.
		Thread.sleep(2000);
		scene.draw(canvas);
		assertTrue(flower.x < x);
		V.setTouch(false);
	}

	@Test
	public void bannerKeepsItsAspectAtScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		dm.widthPixels = 480;
		LinearLayout.LayoutParams params = AppUtils.setAdSize(dm);
		assertEquals(480, params.width);
		assertEquals(75, params.height);
	}
}
