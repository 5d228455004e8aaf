/*
 * Draws one curved arrow as a single stroked path: a quadratic curve from start to end, then two
 * short head strokes at the end. The stroke width is a tenth of the cell width and the head length
 * a third.
 */
package com.sellevia.manoj.CoinStack;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws a curved arrow from the start point to the end point, with its head at the end point.
 */
public class drawArcArrow {
	private float sX, sY, eX, eY;
	private float mHead;
	private Paint paint = new Paint();

	public drawArcArrow(float sX, float sY, float eX, float eY, float cellWidth, int mColor) {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(cellWidth / 10);
		paint.setColor(mColor);
		this.sX = sX;
		this.sY = sY;
		this.eX = eX;
		this.eY = eY;
		this.mHead = cellWidth / 3;
	}

	public void draw(Canvas canvas) {
		// The curve bows to one side of the straight line by a quarter of its length.
		float mX = (sX + eX) / 2 + (sY - eY) / 4;
		float mY = (sY + eY) / 2 + (eX - sX) / 4;
		Path path = new Path();
		path.moveTo(sX, sY);
		path.quadTo(mX, mY, eX, eY);
		// Two strokes of the head go back from the end point, 30 degrees either side of the
		// curve's last direction.
		double angle = Math.atan2(eY - mY, eX - mX);
		for (int i = -1; i <= 1; i += 2) {
			double a = angle + Math.PI + i * Math.PI / 6;
			path.moveTo(eX, eY);
			path.lineTo(eX + (float) (mHead * Math.cos(a)), eY + (float) (mHead * Math.sin(a)));
		}
		canvas.drawPath(path, paint);
	}
}
