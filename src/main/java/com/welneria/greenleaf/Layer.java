package com.welneria.greenleaf;

import android.graphics.Canvas;

import java.util.Random;

/**
 * Base of a sprite: its position, its size and the random helpers that sprites use.
 */
public abstract class Layer {

	private static final Random random = new Random();

	int x;
	int y;
	int width;
	int height;

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public abstract void draw(Canvas canvas, int referencex, int referencey);

	public abstract void Destroyed();

	/**
	 * A whole number from 0 to n-1.
	 */
	public int nextRandomInt(int n) {
		return random.nextInt(n);
	}

	/**
	 * A whole number from a to b inclusive, in either order.
	 */
	public int RandomInt(int a, int b) {
		return Math.min(a, b) + random.nextInt(Math.abs(a - b) + 1);
	}

	public boolean convertIntToBoolean(int i) {
		return i == 1;
	}
}
