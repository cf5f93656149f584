/*
 * Draws a circular cover disc: a style-dependent ring around a central label, with a logo or
 * cross-faded pictures inside the label. setPicture moves the current bitmap into previousPicture
 * and records the time. Each onDraw derives a 0..1 fade from the 320 ms after that time and passes
 * it to drawHero, which weights the old picture, the new picture and the logo. onDraw drops
 * previousPicture once the fade is complete. It keeps requesting animation frames while playing or
 * while a fade is still running. Sizes use a unit that falls below density in small views.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PlaybackAware;
import unnamed.ViewUtils;

public class UgraHeroView extends View implements PlaybackAware {
    /**
     * Fixed at construction from ViewUtils.getStyle; 0 and 1 pick their own rings, and any other
     * value picks the halo-and-knob design.
     */
    public final int style;

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    /**
     * Shared by every ring step and by drawHero's outline; setColor also replaces alpha, so each
     * step sets colour first and alpha after.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by drawLogo and drawPictureDisc; both leave it with no shader and alpha 255.
     */
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused destination rectangle for the logo, so no rectangle is allocated per frame.
     */
    public final RectF bounds;
    public final Matrix matrix;
    /**
     * Looked up by resource name; null when no such drawable exists, and then no logo is drawn.
     */
    public final Bitmap markBitmap;

    public Bitmap picture;
    /**
     * The bitmap being faded out; onDraw sets it to null once the fade reaches 1.
     */
    public Bitmap previousPicture;
    /**
     * Uptime in ms of the last setPicture; 0 before any call, so the first frames see a finished
     * fade.
     */
    public long pictureChangeTime;
    public boolean playing;

    public UgraHeroView(Context context) {
        this(context, null);
    }

    public UgraHeroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new RectF();
        matrix = new Matrix();
        style = ViewUtils.getStyle(context);
        final int id = context.getResources()
                .getIdentifier("ug_mark", "drawable", context.getPackageName());
        // getIdentifier returns 0 when the name is not found.
        markBitmap = id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * Blends each RGB channel linearly, truncating toward zero, and ignores input alpha, so the
     * result is always opaque; for example, a channel going from 100 to 200 at t 0.25 gives 125.
     */
    public static int lerpColor(float t, int from, int to) {
        final int fr = (from >> 16) & 0xFF, fg = (from >> 8) & 0xFF, fb = from & 0xFF;
        final int tr = (to >> 16) & 0xFF, tg = (to >> 8) & 0xFF, tb = to & 0xFF;
        final int a = 255;
        final int r = (int) (fr + (tr - fr) * t);
        final int g = (int) (fg + (tg - fg) * t);
        final int b = (int) (fb + (tb - fb) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * The density argument receives onDraw's unit. The logo gets whatever share the pictures
     * leave: a new picture with no previous one at animation 0.25 gives picWeight 0.25 and
     * oldWeight 0, so the logo is drawn at 0.75 beneath the picture at 0.25. With both pictures
     * the weights sum to 1 and the logo is skipped. The old picture is drawn before the new one so
     * the new one lies on top, and the outline ring is drawn last.
     */
    public final void drawHero(
            Canvas canvas,
            float density,
            float cx,
            float cy,
            float radius,
            float animation,
            boolean shadow
    ) {
        final float picWeight = picture != null ? animation : 0f;
        final float oldWeight = previousPicture != null ? 1f - animation : 0f;
        final float imageCoverage = picWeight + oldWeight;
        if (imageCoverage < 1f) {
            // The logo width is 1.32 × radius, which is 0.66 of the disc diameter.
            drawLogo(canvas, cx, cy, radius * 1.32f, 1f - imageCoverage);
        }

        if (previousPicture != null) {
            drawPictureDisc(canvas, previousPicture, cx, cy, radius, 1f - animation);
        }
        if (picture != null) {
            drawPictureDisc(canvas, picture, cx, cy, radius, animation);
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, density * 0.8f));
        // shadow selects the darker outline, used by the styles with a light label.
        strokePaint.setColor(shadow ? 0x22000000 : 0x33FFFFFF);
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }

    private void drawLogo(Canvas canvas, float cx, float cy, float size, float alphaScale) {
        final Bitmap logo = markBitmap;
        if (logo == null || alphaScale <= 0f) {
            return;
        }
        // The logo's aspect ratio is kept: the height scales by the same factor as the width.
        final float scale = size / logo.getWidth();
        final float width = size;
        final float height = logo.getHeight() * scale;
        bounds.set(
                cx - width / 2f, cy - height / 2f,
                cx + width / 2f, cy + height / 2f
        );
        // The shader is cleared in case a shader is still set on the paint, so the bitmap is drawn
        // as is.
        bitmapPaint.setShader(null);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAlpha((int) (255 * alphaScale));
        canvas.drawBitmap(logo, null, bounds, bitmapPaint);
        bitmapPaint.setAlpha(255);
    }

    /**
     * Scales the image to cover the circle: the shorter side becomes the diameter and the longer
     * side overflows, centred. For example, a 400×300 image at radius 150 gives scale 1 and
     * offsets of 200 and 150 from the centre. Filling a circle through the shader clips the
     * overflow.
     */
    public final void drawPictureDisc(
            Canvas canvas,
            Bitmap image,
            float cx,
            float cy,
            float radius,
            float alphaScale
    ) {
        // Recycled or empty images, and fully transparent draws, are skipped; the size test also
        // keeps the scale from dividing by zero.
        if (image.isRecycled() || image.getWidth() <= 0
                || image.getHeight() <= 0 || alphaScale <= 0f) {
            return;
        }
        // A new shader is built on each call because the image differs between calls.
        final BitmapShader shader = new BitmapShader(
                image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        );
        final float scale = radius * 2f
                / Math.min(image.getWidth(), image.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(
                cx - image.getWidth() * scale / 2f,
                cy - image.getHeight() * scale / 2f
        );
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAlpha((int) (255 * alphaScale));
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
        // Reset so later users of the paint, such as drawLogo, start from no shader and full
        // alpha.
        bitmapPaint.setShader(null);
        bitmapPaint.setAlpha(255);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final float density = getResources().getDisplayMetrics().density;
        final float width = getWidth();
        final float height = getHeight();
        final float edge = Math.min(width, height);
        // Nothing can be drawn before layout gives the view a size.
        if (edge <= 0f) {
            return;
        }
        final float radius = edge / 2f;
        // Caps the dp unit at radius/120 so the fixed offsets fit small views; a 200 px square at
        // density 2 gives unit min(2, 0.83) = 0.83.
        final float unit = Math.min(density, radius / 120f);
        final float cx = width / 2f;
        final float cy = height / 2f;
        final double time = SystemClock.uptimeMillis() / 1000.0;
        final long elapsed = SystemClock.uptimeMillis() - pictureChangeTime;
        // Fade progress over 320 ms, clamped to 0..1; for example, 160 ms after setPicture it is
        // 0.5.
        final float picAlpha = Math.min(1f, Math.max(0f, elapsed / 320f));
        // Once the fade ends, the old bitmap is released, so later frames draw only the current
        // picture.
        if (picAlpha >= 1f) {
            previousPicture = null;
        }

        // Draws 64 radial bars between vizInner and a 3-unit margin inside the edge, each twice: a
        // wide faint pass and then a narrow opaque pass over it.
        if (style == 0) {
            final float labelRadius = 0.62f * radius;
            final float vizInner = labelRadius + 17f * unit;
            final float vizMax = radius - vizInner - 3f * unit;
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            final int tickCount = 64;
            for (int i = 0; i < tickCount; i++) {
                // Starts at the top (−π/2) and advances clockwise in screen coordinates.
                final double angle = -Math.PI / 2.0 + i * 2.0 * Math.PI / tickCount;
                // Paused bars use a fixed pattern between 0.3 and 0.52.
                final float wave = playing ? ViewUtils.barLevel(i, time)
                        : (float) Math.abs(Math.sin(i * 0.5)) * 0.22f + 0.3f;
                // Maps a level of 0..1 to 16%..100% of vizMax, so a bar never shrinks to a dot.
                final float barLength = 0.16f + 0.84f * wave;
                final float progress = i / (float) tickCount;
                // The gradient goes forward over the first half and back over the second, so bars
                // 0 and 63 nearly match at the seam; bar 16 has progress 0.25 and blends at t 0.5.
                final int color = progress < 0.5f
                        ? lerpColor(progress * 2f, 0xFF59F0A0, 0xFF22C8DC)
                        : lerpColor((progress - 0.5f) * 2f, 0xFF22C8DC, 0xFF59F0A0);
                final float inX = cx + (float) Math.cos(angle) * vizInner;
                final float inY = cy + (float) Math.sin(angle) * vizInner;
                final float outX = cx + (float) Math.cos(angle) * (vizInner + vizMax * barLength);
                final float outY = cy + (float) Math.sin(angle) * (vizInner + vizMax * barLength);
                strokePaint.setColor(color);
                strokePaint.setAlpha(46);
                strokePaint.setStrokeWidth(unit * 7.5f);
                canvas.drawLine(inX, inY, outX, outY, strokePaint);
                strokePaint.setColor(color);
                strokePaint.setAlpha(255);
                strokePaint.setStrokeWidth(unit * 3.2f);
                canvas.drawLine(inX, inY, outX, outY, strokePaint);
            }
            // The sweep gradient begins and ends on the same colour, so the ring shows no seam at
            // its start angle.
            strokePaint.setShader(new SweepGradient(
                    cx, cy,
                    new int[]{0xFF59F0A0, 0xFF22C8DC, 0xFF8A66F5, 0xFF22C8DC, 0xFF59F0A0},
                    null
            ));
            strokePaint.setStrokeWidth(unit * 3f);
            canvas.drawCircle(cx, cy, labelRadius + unit * 7f, strokePaint);
            // The shader is removed before the glow pass and drawHero's outline, which need plain
            // colours.
            strokePaint.setShader(null);
            strokePaint.setColor(0xFF59F0A0);
            strokePaint.setAlpha(34);
            strokePaint.setStrokeWidth(unit * 10f);
            canvas.drawCircle(cx, cy, labelRadius + unit * 7f, strokePaint);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(0xFF0A222A);
            strokePaint.setAlpha(255);
            // An opaque label fill goes under drawHero, so the ring does not show through a partly
            // faded logo or picture.
            canvas.drawCircle(cx, cy, labelRadius, strokePaint);
            drawHero(canvas, unit, cx, cy, labelRadius, picAlpha, false);
        } else if (style == 1) {
            final float labelRadius = radius * 0.6f;
            final int blobCount = 5;
            strokePaint.setStyle(Paint.Style.FILL);
            // Drawn from i 5 down to 1, so the largest and lowest circle goes first and the faint
            // layers build up toward the centre like a shadow.
            for (int i = blobCount; i >= 1; i--) {
                strokePaint.setColor(0xFF3F7CA6);
                strokePaint.setAlpha(9);
                canvas.drawCircle(
                        cx,
                        cy + 2.4f * i * unit,
                        labelRadius + 22f * unit + i * 2.2f * unit,
                        strokePaint
                );
            }
            strokePaint.setColor(0xFFFFFFFF);
            strokePaint.setAlpha(190);
            canvas.drawCircle(cx, cy, labelRadius + 24f * unit, strokePaint);
            strokePaint.setAlpha(255);

            final int sliderCount = 72;
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            for (int i = 0; i < sliderCount; i++) {
                final double angle = -Math.PI / 2.0 + i * 2.0 * Math.PI / sliderCount;
                final float level = playing ? ViewUtils.barLevel(i, time) : 0.5f;
                // Every sixth tick is major, which gives 12 majors.
                final boolean major = i % 6 == 0;
                // Tick length in units: 7 for a major and 3 for a minor tick, plus up to 4.5 ×
                // level while playing.
                final float tick = (major ? 7f : 3f) + (playing ? level * 4.5f : 0f);
                final float baseRadius = labelRadius + 11f * unit;
                strokePaint.setStrokeWidth(1.6f * unit);
                strokePaint.setColor(major ? 0xFF3F7CA6 : 0xFF9CC3DE);
                final float startX = cx + (float) Math.cos(angle) * baseRadius;
                final float startY = cy + (float) Math.sin(angle) * baseRadius;
                final float endX = cx + (float) Math.cos(angle) * (baseRadius + tick * unit);
                final float endY = cy + (float) Math.sin(angle) * (baseRadius + tick * unit);
                canvas.drawLine(startX, startY, endX, endY, strokePaint);
            }

            strokePaint.setStrokeWidth(3.2f * unit);
            strokePaint.setColor(0xFFE51B41);
            canvas.drawCircle(cx, cy, labelRadius + 5f * unit, strokePaint);

            // Mark centres end up 34 units beyond the label: 11 + 14 here plus 9 more below.
            final float orbitRadius = labelRadius + 11f * unit + 14f * unit;
            final int petalCount = 6;
            final double spin = playing ? time * 0.35 : 0.4;
            for (int i = 0; i < petalCount; i++) {
                final double angle = -Math.PI / 2.0 + i * Math.PI / 3.0
                        + spin * 0.0 + Math.sin(i + spin) * 0.0;
                final float baseRadius = 9f * unit + orbitRadius;
                final float markX = cx + (float) Math.cos(angle) * baseRadius;
                final float markY = cy + (float) Math.sin(angle) * baseRadius;
                final float petalLength = 9.5f * unit;
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStrokeWidth(1.7f * unit);
                strokePaint.setColor(0xFF3F7CA6);
                // save and restore wrap each mark so its translate and rotation do not carry over
                // to the next mark.
                canvas.save();
                canvas.translate(markX, markY);
                // Each mark rotates by its angle plus spin, so marks turn in place while playing;
                // when paused, spin is fixed at 0.4 rad.
                canvas.rotate((float) Math.toDegrees((float) (angle + spin)));
                // Six spokes 60° apart, each with a V of two short strokes from 55% to 82% of its
                // length.
                for (int j = 0; j < 6; j++) {
                    canvas.save();
                    canvas.rotate(j * 60f);
                    canvas.drawLine(0f, 0f, 0f, -petalLength, strokePaint);
                    canvas.drawLine(0f, -petalLength * 0.55f, petalLength * 0.3f, petalLength * -0.82f, strokePaint);
                    canvas.drawLine(0f, -petalLength * 0.55f, -petalLength * 0.3f, petalLength * -0.82f, strokePaint);
                    canvas.restore();
                }
                canvas.restore();
                strokePaint.setStyle(Paint.Style.FILL);
            }

            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, labelRadius, strokePaint);
            drawHero(canvas, unit, cx, cy, labelRadius, picAlpha, true);
        } else {
            final float labelRadius = radius * 0.6f;
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(0x26FFFFFF);
            canvas.drawCircle(cx, cy, labelRadius + 25f * unit, strokePaint);
            strokePaint.setColor(0x33FFFFFF);
            canvas.drawCircle(cx, cy, labelRadius + 14f * unit, strokePaint);
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, labelRadius + 5f * unit, strokePaint);
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, labelRadius, strokePaint);
            drawHero(canvas, unit, cx, cy, labelRadius, picAlpha, true);

            // −π/4 places the knob on the label rim at the upper right, because screen y grows
            // downward.
            final double angle = -Math.PI / 4;
            final float knobRadius = labelRadius + 5f * unit;
            final float knobX = cx + (float) Math.cos(angle) * knobRadius;
            final float knobY = cy + (float) Math.sin(angle) * knobRadius;
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(0xFFFFFFFF);
            // The knob is drawn after drawHero so it overlaps the label and its outline.
            canvas.drawCircle(knobX, knobY, 17f * unit, strokePaint);
            strokePaint.setColor(0xFF53AF42);
            canvas.drawCircle(knobX, knobY, 13f * unit, strokePaint);
        }
        // Frames continue while playing or mid-fade; after the fade ends, a paused view stops
        // redrawing.
        if (playing || picAlpha < 1f) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Passing the current bitmap again does nothing, so the fade does not restart. A call mid-fade
     * discards the bitmap that was fading out, and the fade begins again from 0. Passing null
     * fades the picture out toward the logo.
     */
    public void setPicture(Bitmap bitmap) {
        if (bitmap == picture) {
            return;
        }
        previousPicture = picture;
        picture = bitmap;
        pictureChangeTime = SystemClock.uptimeMillis();
        invalidate();
    }
}
