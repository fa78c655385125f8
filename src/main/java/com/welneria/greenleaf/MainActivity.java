/*
 * Shows an animated scene filling the space above an ad banner, and passes the back key and
 * teardown to the ad helper. The scene loads one flower bitmap once it has a size, keeps eight
 * flowers and one ring effect, and animates by posting its next redraw from each onDraw. A flower
 * that leaves the view is swapped for a new one, and a tap stores its point and time in V for the
 * sprites to read.
 */
package com.welneria.greenleaf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dravato.ad.AirpushInstance;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.v.V;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The scene of drifting flowers and touch rings, above an ad banner.
 */
public class MainActivity extends Activity {

	AirpushInstance airpush = new AirpushInstance();
	Scene scene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		airpush.initad(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		scene = new Scene(this);
		// Height 0 with weight 1 gives the scene all the height the banner leaves.
		layout.addView(scene, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		AdView adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_ID");
		layout.addView(adView, AppUtils.getAdLayoutParams(getResources().getDisplayMetrics()));
		adView.loadAd(new AdRequest());
		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true stops the default finish; the dialog shown instead decides whether to
			// quit.
			airpush.showDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		airpush.destroyAd();
		super.onDestroy();
	}

	static class Scene extends View {

		final List<Flower> flowers = new ArrayList<Flower>();
		BigSmallSunshine sunshine;
		private Bitmap image;

		Scene(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// onSizeChanged runs again on any resize; a set sunshine means setup is done, so no
			// second batch of flowers is added.
			if (sunshine != null) {
				return;
			}
			try (InputStream in = getContext().getAssets().open("image/flower.png")) {
				image = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				Log.e("tag", e.getMessage());
				// After a failed load sunshine stays null, so onDraw draws nothing and no frame
				// loop starts until a later resize retries.
				return;
			}
			for (int i = 0; i < 8; i++) {
				flowers.add(newFlower(w, h));
			}
			sunshine = new BigSmallSunshine(getContext(), w, h);
		}

		private Flower newFlower(int w, int h) {
			Flower flower = new Flower(image);
			flower.initFirstPosition(w, h);
			return flower;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (sunshine == null) {
				return;
			}
			for (int i = 0; i < flowers.size(); i++) {
				Flower flower = flowers.get(i);
				flower.draw(canvas, 0, 0);
				// Only a fully hidden flower is replaced: with width 64 it must pass x < -64, and
				// the list stays at eight.
				if (flower.x < -flower.width || flower.x > getWidth() || flower.y < -flower.height || flower.y > getHeight()) {
					flower.Destroyed();
					flowers.set(i, newFlower(getWidth(), getHeight()));
				}
			}
			sunshine.draw(canvas, 0, 0);
			// Each drawn frame schedules the next one 30 ms later, which keeps the animation
			// going.
			postInvalidateDelayed(V.getRefreshInterval());
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				V.setTouch(true);
				V.setTouchTime(System.currentTimeMillis());
				V.setTouchx((int) event.getX());
				V.setTouchy((int) event.getY());
			}
			return true;
		}
	}
}
