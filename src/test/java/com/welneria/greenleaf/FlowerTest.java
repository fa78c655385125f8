/*
 * Checks Flower's motion rules on a 64x64 bitmap: where initFirstPosition puts a flower and what
 * step it gets for each entry edge in V, that normalrun adds that step, how computeangle wraps the
 * angle, and that scale and alpha bounce between fixed bounds. The entry edge is static state in
 * V, so it is set back to 4 after every test.
 */
package com.welneria.greenleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.v.V;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FlowerTest {

	private final Flower flower = new Flower(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));

	@After
	public void restoreFlytype() {
		V.setFlytype(4);
	}

	private static void assertIn(String what, int value, int low, int high) {
		assertTrue(what + " " + value + " not in " + low + ".." + high, value >= low && value <= high);
	}

	/** Each row: flytype, then the ranges of x, y, xjia and yjia on a 480x800 screen. */
	@Test
	public void entryEdgeAndStepFollowFlytype() {
		// Row {4, 0, 0, 240, 520, 2, 7, -2, -1} reads: flytype 4 starts at x 0 with y from 240 to
		// 520, and moves 2 to 7 pixels right and 1 or 2 up per step.
		int[][] rows = {
				{4, 0, 0, 240, 520, 2, 7, -2, -1},
				{1, 0, 480, 800, 800, 0, 0, -5, -2},
				{2, 0, 0, 0, 800, 2, 5, 0, 0},
				{3, 480, 480, 0, 800, -5, -2, 0, 0},
		};
		for (int[] row : rows) {
			V.setFlytype(row[0]);
			// Fifty placements per row sample the random ranges.
			for (int i = 0; i < 50; i++) {
				flower.initFirstPosition(480, 800);
				assertIn("x", flower.x, row[1], row[2]);
				assertIn("y", flower.y, row[3], row[4]);
				assertIn("xjia", flower.xjia, row[5], row[6]);
				assertIn("yjia", flower.yjia, row[7], row[8]);
				int x = flower.x, y = flower.y;
				flower.normalrun();
				assertEquals(x + flower.xjia, flower.x);
				assertEquals(y + flower.yjia, flower.y);
			}
		}
		// Falling from the top, only flowers in the leftmost 15% drift right.
		V.setFlytype(0);
		for (int i = 0; i < 200; i++) {
			flower.initFirstPosition(480, 800);
			assertEquals(0, flower.y);
			assertIn("x", flower.x, 0, 480);
			// 15% of 480 is 72, so x up to 72 needs xjia 2 or 3 and any larger x needs xjia 0.
			assertIn("xjia", flower.xjia, flower.x <= 72 ? 2 : 0, flower.x <= 72 ? 3 : 0);
			assertIn("yjia", flower.yjia, 2, 5);
		}
		// Any other type keeps the position and the step.
		V.setFlytype(7);
		flower.setPosition(11, 13);
		flower.initFirstPosition(480, 800);
		assertEquals(11, flower.x);
		assertEquals(13, flower.y);
		assertEquals(0, flower.xjia);
	}

	@Test
	public void spinWrapsAndMirrorsCounterClockwise() {
		flower.anglejia = 5;
		flower.angle = 358;
		flower.isClockwise = true;
		flower.computeangle();
		// With a step of 5, 358 becomes 363 and wraps to 3.
		assertEquals(3, flower.trueangle);

		flower.angle = 25;
		flower.isClockwise = false;
		flower.computeangle();
		// Counter-clockwise, the advanced angle 25 + 5 = 30 is mirrored as 360 - 30 = 330.
		assertEquals(330, flower.trueangle);
	}

	@Test
	public void scaleAndAlphaBounceWithinBounds() throws Exception {
		// scale and scalejia are private, so reflection reads and sets them.
		Field scale = Flower.class.getDeclaredField("scale");
		Field step = Flower.class.getDeclaredField("scalejia");
		scale.setAccessible(true);
		step.setAccessible(true);
		float jia = step.getFloat(flower);
		for (Runnable bounce : new Runnable[] {flower::circle, flower::BigSmall}) {
			scale.setFloat(flower, 0.5f);
			float min = 1, max = 0;
			for (int i = 0; i < 1000; i++) {
				bounce.run();
				min = Math.min(min, scale.getFloat(flower));
				max = Math.max(max, scale.getFloat(flower));
			}
			// A bound may be overshot by at most one step before the direction turns, hence the
			// band of one scalejia, plus float slack, past 0.15 and 0.8.
			assertTrue(min <= 0.15f && min >= 0.15f - jia - 1e-4f);
			assertTrue(max >= 0.8f && max <= 0.8f + jia + 1e-4f);
		}

		flower.flowalphajia = 90;
		int min = 255, max = 0;
		// With a step of 90, twenty updates reach both ends; the exact 0 and 255 expected show
		// alpha stops at each bound.
		for (int i = 0; i < 20; i++) {
			flower.computeAlpha();
			min = Math.min(min, flower.flowalpha);
			max = Math.max(max, flower.flowalpha);
		}
		assertEquals(0, min);
		assertEquals(255, max);

		flower.flowalphajia = 0;
		int alpha = flower.flowalpha;
		flower.computeAlpha();
		// A zero step must leave alpha unchanged.
		assertEquals(alpha, flower.flowalpha);
	}
}
