/*
 * Draws one player's pair of coin counts as bold text at a fixed canvas position, reading the live
 * static counts from BoardView on every draw.
 */
package com.sellevia.manoj.CoinStack;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Formatter;

public class PrintText {
	private float mX,mY;
	private int mCoin;
	private float tX;
	private StringBuilder PrintText1 = new StringBuilder();
	private Formatter formatter1 = new Formatter(PrintText1);
	private StringBuilder PrintText2 = new StringBuilder();
	private Formatter formatter2 = new Formatter(PrintText2);
	private Paint paint = new Paint();
	
	public PrintText(float CSX, float CSY, int mCoin12, int mTextSize, int mColor) {
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(mTextSize);
    	paint.setColor(mColor);
		this.mCoin =mCoin12;
		this.mX = CSX;
		this.mY = CSY;
		// The gap to the second number is the text size divided by 0.75, plus 2 pixels at draw
		// time: size 30 puts the second count 42 pixels right of the first.
		this.tX = (float) (mTextSize / 0.75);
    }

	public void draw(Canvas canvas) { 
		// Cleared so each draw shows the counts once, not appended to the last draw's.
		PrintText1.setLength(0);
		PrintText2.setLength(0);
		// Coin 1 pairs Coin1_R_Cnt with Coin2_C_Cnt and coin 2 the mirror; any other coin value
		// draws nothing.
		if (mCoin == 1) {
			formatter1.format("" + BoardView.Coin1_R_Cnt);
			canvas.drawText(PrintText1.toString(),mX,mY,paint);
			formatter2.format("" + BoardView.Coin2_C_Cnt);
			canvas.drawText(PrintText2.toString(), mX + tX + 2,mY,paint);
		}
		if (mCoin == 2) {
			formatter1.format("" + BoardView.Coin2_R_Cnt);
			canvas.drawText(PrintText1.toString(),mX,mY,paint);
			formatter2.format("" + BoardView.Coin1_C_Cnt);
			canvas.drawText(PrintText2.toString(), mX + tX + 2, mY, paint);
		}

    }
}
