/*
 * Draws the end-of-game panel: a white filled rectangle with one bold line of text centred in it,
 * the text sized to one board cell. The message is chosen once in the constructor, so draw can be
 * called on every frame.
 */
package com.sellevia.manoj.CoinStack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws the result panel over the given rectangle: mWinFlag 1 means the user (COIN2) won, any
 * other value only that the game is over.
 */
public class displayResultMsg {
	private float mLeft, mTop, mRight, mBottom;
	private String mMsg;
	private Paint panelPaint = new Paint();
	private Paint paint = new Paint();

	public displayResultMsg(float left, float top, float right, float bottom, int mWinFlag, float cellWidth, int mColor) {
		panelPaint.setColor(Color.WHITE);
		panelPaint.setStyle(Paint.Style.FILL);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(cellWidth);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(mColor);
		this.mLeft = left;
		this.mTop = top;
		this.mRight = right;
		this.mBottom = bottom;
		if (mWinFlag == 1) {
			mMsg = "You Won!";
		}
		else {
			mMsg = "Game Over";
		}
	}

	public void draw(Canvas canvas) {
		canvas.drawRect(mLeft, mTop, mRight, mBottom, panelPaint);
		// The baseline is (top + bottom + size / 2) / 2, which is the panel's middle plus a
		// quarter of the text size; this roughly centres the letters. Example: top 100, bottom 200
		// and size 40 give 160.
		canvas.drawText(mMsg, (mLeft + mRight) / 2, (mTop + mBottom + paint.getTextSize() / 2) / 2, paint);
	}
}
