package com.v;

/**
 * State shared by the scene: the last touch, the flowers' entry edge and the frame interval.
 */
public class V {

	private static boolean touch = false;
	private static long touchTime = 0;
	private static int touchx = 0;
	private static int touchy = 0;
	// 0 top, 1 bottom, 2 left, 3 right, 4 left middle; see Flower.initFirstPosition.
	private static int flytype = 4;
	private static final int refreshInterval = 30;

	public static boolean isTouch() {
		return touch;
	}

	public static void setTouch(boolean touch) {
		V.touch = touch;
	}

	/**
	 * In ms, on the clock of System.currentTimeMillis().
	 */
	public static long getTouchTime() {
		return touchTime;
	}

	public static void setTouchTime(long touchTime) {
		V.touchTime = touchTime;
	}

	public static int getTouchx() {
		return touchx;
	}

	public static void setTouchx(int touchx) {
		V.touchx = touchx;
	}

	public static int getTouchy() {
		return touchy;
	}

	public static void setTouchy(int touchy) {
		V.touchy = touchy;
	}

	public static int getFlytype() {
		return flytype;
	}

	public static void setFlytype(int flytype) {
		V.flytype = flytype;
	}

	/**
	 * Milliseconds between two frames.
	 */
	public static int getRefreshInterval() {
		return refreshInterval;
	}
}
