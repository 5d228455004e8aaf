/*
 * Draws the fixed title in bold at three quarters of a cell high, with its left end at basePointX
 * and its baseline one text height below the top of the view.
 */
package com.sellevia.manoj.CoinStack;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws the game's title at the top of the board view, above the count boxes.
 */
public class drawHeader {
	private float mX, mY;
	private Paint paint = new Paint();

	public drawHeader(float cellWidth, float basePointX, int mColor) {
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(0.75f * cellWidth);
		paint.setColor(mColor);
		this.mX = basePointX;
		this.mY = 0.75f * cellWidth;
	}

	public void draw(Canvas canvas) {
		canvas.drawText("Coin Stack", mX, mY, paint);
	}
}
