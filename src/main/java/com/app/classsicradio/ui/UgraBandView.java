/*
 * Draws a decorative horizontal strip whose look is fixed by a style number read once in the
 * constructor. Styles 1 and 0 lay out a centred row of peaks, with a pulsing dot on some columns.
 * Any other style strokes a damped sine wave with a dot at the right end. setPlaying stores the
 * flag and redraws. While the flag is true, each onDraw schedules the next frame about 50 ms
 * later, so the animation follows the uptime clock and stops once playing is cleared.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackAware;
import unnamed.ViewUtils;

public class UgraBandView extends View implements PlaybackAware {
    /**
     * Set once from ViewUtils.getStyle and checked on every frame; any value other than 0 or 1
     * selects the wave drawing.
     */
    public final int style;

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    /**
     * When true, dots pulse, the wave scrolls and onDraw keeps rescheduling itself; when false,
     * one still frame is drawn.
     */
    public boolean playing;

    public UgraBandView(Context context) {
        this(context, null);
    }

    public UgraBandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style = ViewUtils.getStyle(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final float density = getResources().getDisplayMetrics().density;
        final int width = getWidth();
        final int height = getHeight();
        final float cy = height / 2f;
        // Uptime in seconds feeds every sine phase, so the motion depends on the clock and not on
        // how many frames were drawn.
        final double time = SystemClock.uptimeMillis() / 1000.0;
        if (style == 1) {
            paint.setStyle(Paint.Style.FILL);
            final float step = 17f * density;
            // The count truncates and startX centres the row: width 360 px at density 2 gives step
            // 34 and 10 columns spanning 9 steps (306 px), so startX = 27.
            final int columns = (int) (width / step);
            final float startX = (width - (columns - 1) * step) / 2f;
            for (int i = 0; i < columns; i++) {
                final float x = startX + i * step;
                // Every third column, starting at index 1, gets the smaller and paler peak.
                final boolean active = i % 3 != 1;
                paint.setColor(active ? 0xFF9DBBD1 : 0xFFB8CFE0);
                final float radius = active ? 11f * density : 8f * density;
                ViewUtils.drawPeak(canvas, paint, path, x, height - 1.5f * density,
                        radius, (active ? 15f : 10f) * density);
                // Only columns 2, 6, 10 and so on get a dot; its alpha swings between 0.1 and 1.0
                // of full while playing and stays at 0.9 when paused.
                if (i % 4 == 2) {
                    final float beat = playing ? (float) (0.55 + 0.45 * Math.sin(time * 2 + i)) : 0.9f;
                    paint.setColor(0xFF6FA8D0);
                    paint.setAlpha((int) (255 * beat));
                    canvas.drawCircle(x, height - 18f * density, 1.5f * density, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setColor(0xFFE51B41);
            // Drawn after the loop so this 2 dp bar covers the peak bases, which sit 1.5 dp above
            // the bottom edge.
            canvas.drawRect(0, height - 2f * density, width, height, paint);
        } else if (style == 0) {
            paint.setStyle(Paint.Style.FILL);
            final float step = 15f * density;
            final int columns = (int) (width / step);
            final float startX = (width - (columns - 1) * step) / 2f;
            for (int i = 0; i < columns; i++) {
                final float x = startX + i * step;
                final boolean active = i % 3 != 1;
                paint.setColor(active ? 0xFF0C3A33 : 0xFF0A2A27);
                // Unlike style 1, peaks stand on the very bottom edge and no bar is drawn.
                ViewUtils.drawPeak(canvas, paint, path, x, height,
                        active ? 11f * density : 8f * density,
                        (active ? 15f : 10f) * density);
                if (i % 4 == 2) {
                    final float beat = playing ? (float) (0.55 + 0.45 * Math.sin(time * 2.2 + i)) : 0.9f;
                    paint.setColor(0xFF6DE592);
                    paint.setAlpha((int) (255 * beat));
                    canvas.drawCircle(x, height - 17f * density, 1.5f * density, paint);
                    paint.setAlpha(255);
                }
            }
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(2.2f * density);
            paint.setColor(0xB3FFFFFF);
            path.reset();
            // When paused the phase is zero, so the wave is static.
            final float phase = playing ? (float) (time * 4.0) : 0f;
            // Samples roughly one point per dp in pixels; Math.max keeps the step at 1 when
            // density is below 1, because a step of 0 would never advance x.
            for (int x = 0; x <= width; x += Math.max(1, (int) density)) {
                // The envelope runs from 0.45 to 1.0 and changes along the width, so the wave
                // swells and shrinks across the strip and drifts as the phase advances.
                final float damper = (float) (0.45 + 0.55 * Math.abs(Math.sin(x / (width / 3.0) + phase * 0.3)));
                // The peak amplitude is 32% of the height around the centre line, which keeps the
                // stroke inside the view.
                final float y = cy + (float) Math.sin(x / (14f * density) - phase) * (height * 0.32f) * damper;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF53AF42);
            canvas.drawCircle(width - 14f * density, cy, 4.2f * density, paint);
        }
        // Only playing frames reschedule; setPlaying(true) calls invalidate to restart the loop.
        if (playing) {
            postInvalidateDelayed(50);
        }
    }
}
