/*
 * Launches the app's launcher activity under Robolectric with native graphics, plays about three
 * seconds of frames, taps the centre of the scene, plays one more second and saves the last frame
 * as a PNG. Each frame sleeps in real time and then moves the paused main looper on by the same
 * interval, so the wall-clock times the sprites read and the delayed redraws the scene posts
 * advance together.
 */
package com.welneria.greenleaf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.v.V;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric: the launcher Activity runs frames in real time, gets one tap,
 * and what its window shows is written to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the manifest's launcher entry; the cast to MainActivity below
		// requires that entry to be MainActivity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the size of the decor view laid out by setup, so it must be made after
		// setup.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		runFrames(window, screen, 3000);
		MainActivity.Scene scene = ((MainActivity) activity).scene;
		float x = scene.getWidth() / 2f, y = scene.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		scene.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The UP completes the gesture; the scene records only the DOWN.
		scene.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		runFrames(window, screen, 1000);
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file.getAbsolutePath());
	}

	/**
	 * Plays the display: each frame interval it runs what the app posted, then draws the window.
	 */
	private static void runFrames(View window, Bitmap screen, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			// Sleeping keeps System.currentTimeMillis, which touch times use, in step with the
			// looper clock advanced next.
			Thread.sleep(V.getRefreshInterval());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(V.getRefreshInterval()));
			// Clearing to transparent each frame keeps earlier frames from showing through.
			screen.eraseColor(0);
			window.draw(new Canvas(screen));
		}
	}
}
