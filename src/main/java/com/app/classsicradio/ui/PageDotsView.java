/*
 * Draws a row of page-indicator pills: the current page's pill is wide, the others are small dots,
 * and the width moves to the next pill as positionOffset goes from 0 to 1. Callers set the count
 * through setCount but write position and positionOffset directly, and only setCount calls
 * invalidate.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.classsicradio.R;

public class PageDotsView extends View {
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final RectF rect = new RectF();
	public final int colorOn, colorOff;

	public int pages = 2;
	public int position = 0;
	public float positionOffset = 0;

	public PageDotsView(Context context) {
		this(context, null);
	}

	public PageDotsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray ta = context.obtainStyledAttributes(new int[] {R.attr.colorOn, R.attr.colorOff});
		colorOn = ta.getColor(0, 0xffffffff);
		colorOff = ta.getColor(1, 0x66ffffff);
		ta.recycle();
	}

	public void setCount(int count) {
		pages = Math.max(1, count);
		invalidate();
	}

	public int getCount() {
		return pages;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		final float density = getResources().getDisplayMetrics().density;
		final float r0 = 5.5f * density, r1 = 17f * density;
		final float diff = r1 - r0;
		final float spacing = 6 * density;
		// The width stays constant during a swipe because the two t values sum to 1. With pages =
		// 3 and density 1, this is 17 + 2 × 11.5 = 40 px, centred by x.
		final float width = r1 + (pages - 1) * (r0 + spacing);
		float x = (getWidth() - width) / 2f;
		final float y = getHeight() / 2f;
		for (int i = 0; i < pages; i++) {
			final float t;
			// Example with position 1 and offset 0.3: page 1 gets t = 0.7, so it is 13.55 px wide
			// and drawn in colorOn. Page 2 gets t = 0.3 and is drawn in colorOff.
			if (i == position) t = 1 - positionOffset;
			else if (i == position + 1) t = positionOffset;
			else t = 0;
			final float r = r0 + diff * t;
			// The height is always r0, and only the width grows with t.
			final float top = y - r0 / 2f;
			final float bottom = y + r0 / 2f;
			rect.set(x, top, x + r, bottom);
			paint.setColor(t > 0.5f? colorOn : colorOff);
			canvas.drawRoundRect(rect, r0 / 2f, r0 / 2f, paint);
			x += r + spacing;
		}
	}
}
