/*
 * Checks that a touch stored in V makes BigSmallSunshine draw three rings centred on the touch
 * point, each larger than the one before. The canvas records, for every drawBitmap with a matrix,
 * where the bitmap's centre lands and how far a unit length is scaled, which serves as the ring's
 * radius.
 */
package com.welneria.greenleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.v.V;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BigSmallSunshineTest {

	@Test
	public void threeGrowingRingsAreCentredOnTheTouch() {
		final List<float[]> rings = new ArrayList<float[]>();
		Canvas canvas = new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
				float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
				matrix.mapPoints(centre);
				rings.add(new float[] {centre[0], centre[1], matrix.mapRadius(1)});
			}
		};
		BigSmallSunshine sunshine = new BigSmallSunshine(RuntimeEnvironment.getApplication(), 480, 800);
		V.setTouch(true);
		V.setTouchTime(System.currentTimeMillis());
		V.setTouchx(240);
		V.setTouchy(400);
		// The first frame after a touch only resets the rings; the second shows them.
		sunshine.draw(canvas, 0, 0);
		sunshine.draw(canvas, 0, 0);

		assertEquals(3, rings.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(240, rings.get(i)[0], 1);
			assertEquals(400, rings.get(i)[1], 1);
			assertTrue(i == 0 || rings.get(i)[2] > rings.get(i - 1)[2]);
		}
		// Touch state in V is static, so it is cleared to keep later tests in the same process
		// untouched.
		V.setTouch(false);
	}
}
