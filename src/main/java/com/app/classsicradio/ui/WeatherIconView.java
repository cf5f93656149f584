/*
 * Draws a weather glyph, white until setColor is called, in the largest centred square of the
 * view. The glyph is chosen by EnumUtils.ordinal(iconType): sun, sun with cloud, cloud, cloud with
 * slanted streaks, cloud with dots, or, for any other ordinal, a cloud over horizontal lines.
 * drawCloud and drawSun take positions as fractions of the square's side and multiply them by
 * size. setColor recolours both paints. The outlined flag turns the sun into a disc minus an
 * offset circle, with no rays.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EnumUtils;

public class WeatherIconView extends View {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    /**
     * Passed through EnumUtils.ordinal in onDraw before choosing the glyph.
     */
    public int iconType = 1;
    /**
     * Read only by drawSun.
     */
    public boolean outlined;

    public WeatherIconView(Context context) {
        this(context, null);
    }

    public WeatherIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints start opaque white; setColor replaces both colours.
        fillPaint.setColor(0xFFFFFFFF);
        strokePaint.setColor(0xFFFFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * x and y offset the cloud as fractions of size, and its bottom sits 0.62 size below y. With
     * size 100, x 0.04 and y 0.22, bottom is 84 and left is 4, so the base bar spans 22..91 across
     * and 68..84 down, under three overlapping circles.
     */
    public final void drawCloud(
            Canvas canvas,
            float size,
            float x,
            float y
    ) {
        final float bottom = (y + 0.62f) * size;
        final float left = x * size;
        final float radius = 0.16f * size;
        canvas.drawCircle(
                left + 0.34f * size, bottom - 0.14f * size,
                radius, fillPaint
        );
        canvas.drawCircle(
                left + 0.54f * size, bottom - 0.24f * size,
                0.21f * size, fillPaint
        );
        canvas.drawCircle(
                left + 0.72f * size, bottom - 0.12f * size,
                0.15f * size, fillPaint
        );
        canvas.drawRoundRect(
                left + 0.18f * size, bottom - radius,
                left + 0.87f * size, bottom,
                0.08f * size, 0.08f * size, fillPaint
        );
    }

    /**
     * cx, cy and radius are fractions of size.
     */
    public final void drawSun(
            Canvas canvas,
            float size,
            float cx,
            float cy,
            float radius
    ) {
        final float x = cx * size;
        final float y = cy * size;
        final float r = radius * size;
        if (outlined) {
            path.reset();
            path.addCircle(x, y, r, Path.Direction.CW);
            final Path hole = new Path();
            hole.addCircle(
                    x + 0.55f * r,
                    y - 0.35f * r,
                    0.9f * r,
                    Path.Direction.CW
            );
            // Removing the offset circle leaves a crescent-shaped remainder of the disc.
            path.op(hole, Path.Op.DIFFERENCE);
            canvas.drawPath(path, fillPaint);
            return;
        }
        canvas.drawCircle(x, y, r, fillPaint);
        // Eight rays 45° apart, stroked from 1.45r to 1.9r so a gap separates them from the disc.
        for (int i = 0; i < 8; i++) {
            final double angle = i * Math.PI / 4;
            final float startX = x + (float) Math.cos(angle) * r * 1.45f;
            final float startY = y + (float) Math.sin(angle) * r * 1.45f;
            final float stopX = x + (float) Math.cos(angle) * r * 1.9f;
            final float stopY = y + (float) Math.sin(angle) * r * 1.9f;
            canvas.drawLine(startX, startY, stopX, stopY, strokePaint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Uses the shorter side; it is 0 before layout, and then nothing is drawn.
        final float size = Math.min(getWidth(), getHeight());
        if (size <= 0f) {
            return;
        }
        canvas.save();
        // Centres the square along the longer axis; restore undoes this shift at the end.
        canvas.translate((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        // Stroke width follows the current size, so it is set on every draw.
        strokePaint.setStrokeWidth(size * 0.07f);
        switch (EnumUtils.ordinal(iconType)) {
            case 0:
                drawSun(canvas, size, 0.5f, 0.5f, 0.24f);
                break;
            case 1:
                // The cloud is drawn after the sun, so it covers the sun's lower right.
                drawSun(canvas, size, 0.36f, 0.36f, 0.19f);
                drawCloud(canvas, size, 0.06f, 0.36f);
                break;
            case 2:
                drawCloud(canvas, size, 0.04f, 0.22f);
                break;
            case 3:
                drawCloud(canvas, size, 0.04f, 0.1f);
                // Three streaks at x 0.32, 0.49 and 0.66, each slanting 0.06 to the left as it
                // falls.
                for (int i = 0; i < 3; i++) {
                    final float x = 0.32f + i * 0.17f;
                    canvas.drawLine(
                            size * x, size * 0.72f,
                            size * x - size * 0.06f, size * 0.9f, strokePaint
                    );
                }
                break;
            case 4:
                drawCloud(canvas, size, 0.04f, 0.1f);
                for (int i = 0; i < 3; i++) {
                    final float x = 0.32f + i * 0.17f;
                    // The middle dot sits 0.07 lower, giving a zigzag.
                    final float y = 0.8f + (i % 2) * 0.07f;
                    canvas.drawCircle(size * x, size * y, size * 0.04f, fillPaint);
                }
                break;
            default:
                drawCloud(canvas, size, 0.04f, 0.04f);
                for (int i = 0; i < 3; i++) {
                    // Lines at 0.66, 0.77 and 0.88: even rows span 0.18..0.76 and the odd row
                    // spans 0.24..0.82.
                    final float y = 0.66f + i * 0.11f;
                    final float left = 0.18f + (i % 2) * 0.06f;
                    // the right end alternates opposite to the left one
                    final float right = 0.82f - ((i + 1) % 2) * 0.06f;
                    canvas.drawLine(size * left, size * y, size * right, size * y, strokePaint);
                }
                break;
        }
        canvas.restore();
    }

    /**
     * Applies one colour to both paints and redraws.
     */
    public void setColor(int color) {
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        invalidate();
    }
}
