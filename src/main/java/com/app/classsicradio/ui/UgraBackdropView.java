/*
 * Paints an animated full-view backdrop in one of three styles, chosen once from
 * SkinUtils.getVariant. Variant 0 is a night sky with stars, aurora bands and hills, variant 2 is
 * a red field with a large letter and expanding rings, and any other value is a winter scene with
 * falling snow. The star, hill and wave tables are filled once from a fixed random seed, so the
 * scenery is identical on every run and only time moves it. While playing is set through
 * setPlaying, each onDraw schedules another redraw 50 ms later, and motion follows uptime seconds.
 * When not playing, time is pinned to a fixed value, which gives a still frame. Glow and rings
 * centre on the view with id cover when it lies inside this view.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.Random;

import com.app.classsicradio.R;

import unnamed.PlaybackAware;
import unnamed.SkinUtils;

@SuppressWarnings("unused")
public class UgraBackdropView extends View implements PlaybackAware {

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Path path = new Path();
	/**
	 * The variant is read only in the constructor, so a skin change needs a new view.
	 */
	public final int variant;

	/**
	 * Parallel per-star arrays whose x and y values are fractions of the view size. The winter
	 * variant reuses them as snowflakes.
	 */
	public final float[] starX = new float[130];
	public final float[] starY = new float[130];
	public final float[] starRadius = new float[130];
	public final float[] starAlpha = new float[130];
	public final float[] starPhase = new float[130];

	public final Typeface typeface;
	/**
	 * Per-hill fractions: position across the width, height scale and width scale.
	 */
	public final float[] hillX = new float[26];
	public final float[] hillScale = new float[26];
	public final float[] hillWidth = new float[26];

	public final float[] waveSeeds = new float[160];
	/**
	 * Read by the aurora rays through a seed index, giving each ray a length factor between 0.35
	 * and 1.
	 */
	public final float[] waveAmplitudes = new float[160];

	public UgraBackdropView(final Context context) { this(context, null); }

	public UgraBackdropView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		variant = SkinUtils.getVariant(context);

		// With a fixed seed, every view gets the same sequence. Changing any array length or loop
		// order shifts all later values.
		final Random random = new Random(1999);
		for (int i = 0; i < starX.length; i++) {
			starX[i] = random.nextFloat();
			// Raising to 1.4 pulls stars toward the top; for example, 0.5 becomes about 0.38,
			// which is then scaled to 0.30 of the height.
			starY[i] = (float) Math.pow(random.nextFloat(), 1.4) * 0.80f;
			// Multiplying two uniform values biases radii toward the small end of 0.5 to 2.0,
			// before density is applied.
			starRadius[i] = random.nextFloat() * random.nextFloat() * 1.5f + 0.5f;
			starAlpha[i] = 0.3f + random.nextFloat() * 0.7f;
			starPhase[i] = random.nextFloat() * 6.28f;
		}
		for (int i = 0; i < hillX.length; i++) {
			// Hills are spread with jitter, so the last one can reach (25 + 0.7) / 25 ≈ 1.03 of
			// the width.
			hillX[i] = (i + random.nextFloat() * 0.7f) / (hillX.length - 1f);
			hillScale[i] = 0.55f + random.nextFloat() * 0.45f;
			hillWidth[i] = 0.7f + random.nextFloat() * 0.5f;
		}
		for (int i = 0; i < waveSeeds.length; i++) {
			waveSeeds[i] = random.nextFloat();
			waveAmplitudes[i] = 0.35f + random.nextFloat() * 0.65f;
		}

		Typeface tf;
		// If the font cannot be loaded, the bold default typeface is used instead.
		try { tf = ResourcesCompat.getFont(context, R.font.unbounded_extra_bold); }
		catch (final Exception ignored) { tf = Typeface.DEFAULT_BOLD; }
		typeface = tf;
	}

	@Override public final void onDraw(final Canvas canvas) {
		final float density = getResources().getDisplayMetrics().density;
		final int width = getWidth();
		final int height = getHeight();
		// A zero-sized view returns before postInvalidateDelayed, so no redraw is scheduled from
		// here.
		if (width <= 0 || height <= 0) return;
		// Seconds since boot, so the animation phase keeps running between frames and needs no
		// stored state.
		double animationTime = SystemClock.uptimeMillis() / 1000.0;
		final float widthFloat = width;
		final float heightFloat = height;

		// glow and rings are centred on the cover view
		final float[] spotlight = computeSpotlight(widthFloat, heightFloat);

		if (variant == 0) {
			// night: starry sky, aurora bands and dark hills
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(new LinearGradient(0, 0, 0, heightFloat,
					new int[]{0xff050e1a, 0xff08202b, 0xff0a2f2e, 0xff04120f},
					new float[]{0f, 0.45f, 0.78f, 1f}, Shader.TileMode.CLAMP));
			paint.setAlpha(255);
			canvas.drawRect(0, 0, widthFloat, heightFloat, paint);
			paint.setShader(null);
			for (int i = 0; i < starX.length; i++) {
				// small stars inside the aurora band are skipped
				final float y = starY[i];
				if (y > 0.4f && y < 0.72f && starRadius[i] < 1.3f) continue;
				// Twinkle swings between 0.1 and 1.0, at 1.1 to 2.72 rad/s depending on i % 7. A
				// paused view uses a steady 0.8.
				final float twinkle = playing
						? (float) (Math.sin((i % 7 * 0.27 + 1.1) * animationTime + starPhase[i]) * 0.45 + 0.55)
						: 0.8f;
				// Every 11th star gets a green tint.
				paint.setColor(i % 11 == 0 ? 0xffbfffd6 : 0xffffffff);
				paint.setAlpha((int) (starAlpha[i] * 255f * twinkle));
				canvas.drawCircle(starX[i] * widthFloat, starY[i] * heightFloat, starRadius[i] * density, paint);
			}
			final int[][] auroraColors = {{0, 224, 138}, {32, 200, 216}, {124, 92, 240}};
			final float[] auroraY = {0.19f, 0.27f, 0.12f};
			final float[] auroraAmplitude = {0.045f, 0.035f, 0.03f};
			final float[] auroraHeight = {0.3f, 0.26f, 0.22f};
			final float[] auroraStrength = {1f, 0.75f, 0.55f};
			// Time is pinned only after the star loop, because paused stars already use their own
			// fixed twinkle.
			if (!playing) animationTime = 1.7;
			for (int band = 0; band < 3; band++) {
				final float baseY = auroraY[band] * heightFloat;
				final float amplitude = heightFloat * auroraAmplitude[band];
				final float curtain = auroraHeight[band] * heightFloat;
				final int red = auroraColors[band][0];
				final int green = auroraColors[band][1];
				final int blue = auroraColors[band][2];
				path.reset();
				// The step is at least 4 px. For example, with density 2 and width 1080, the step
				// is 12, lastIndex is 90 and there are 92 points, so the last x = 1092 passes the
				// right edge and the band leaves no gap.
				final int step = (int) Math.max(4f, density * 6f);
				final int lastIndex = width / step;
				final int points = lastIndex + 2;
				// wavy upper edge of the band
				final float[] edge = new float[points];
				for (int p = 0; p < points; p++) {
					final double x = p * step;
					final double sin = Math.sin(band * 2.0 + ((0.12 * band + 0.45) * animationTime + x / (0.22 * width)));
					edge[p] = baseY + (float) (Math.sin(x / (width * 0.09) - animationTime * 0.8 + band) * amplitude * 0.35 + sin * amplitude);
				}
				path.moveTo(0, edge[0]);
				for (int p = 1; p < points; p++) {
					path.lineTo(p * step, edge[p]);
				}
				// This walks back from right to left to close the band. The lower edge sits
				// between 0.505 and 1.0 of the curtain height below the upper edge.
				for (int p = lastIndex + 1; p >= 0; p--) {
					final float x = p * step;
					path.lineTo(x, ((float) (Math.sin(band * 1.3 + (0.6 * animationTime + x / (width * 0.13))) * 0.45 + 0.55) * 0.55f
							+ 0.45f) * curtain + edge[p]);
				}
				path.close();
				// The fill is transparent at the top, peaks at 18 % with alpha 150, 112 or 82 per
				// band, and fades out toward the lower edge.
				paint.setShader(new LinearGradient(0, baseY - amplitude, 0, curtain * 1.1f + baseY,
						new int[]{Color.argb(0, red, green, blue), Color.argb((int) (auroraStrength[band] * 150f), red, green, blue),
								Color.argb(0, red, green, blue)}, new float[]{0f, 0.18f, 1f}, Shader.TileMode.CLAMP));
				paint.setAlpha(255);
				canvas.drawPath(path, paint);
				paint.setShader(null);
				// vertical rays hanging from the band edge
				paint.setStrokeWidth(Math.max(1f, 1.4f * density));
				paint.setStyle(Paint.Style.STROKE);
				// Rays hang from every second edge point. Each length is 0.415 to 1.0 of the
				// curtain, multiplied by the picked amplitude.
				for (int p = 0; p < points; p += 2) {
					final float x = p * step;
					final int seed = (band * 31 + p * 7) % waveSeeds.length;
					final float rayLength = ((float) (Math.sin(band * 1.3 + (animationTime * 0.6 + x / (width * 0.13))) * 0.45 + 0.55) * 0.65f
							+ 0.35f) * curtain * waveAmplitudes[seed];
					// Ray alpha is 46, 34 or 25 per band, since the int cast truncates.
					paint.setColor(Color.argb((int) (auroraStrength[band] * 46f), red, green, blue));
					final float top = edge[p];
					canvas.drawLine(x, top, x, rayLength + top, paint);
				}
				paint.setStyle(Paint.Style.FILL);
			}
			// The glow is centred on the cover position found by computeSpotlight.
			paint.setShader(new RadialGradient(spotlight[0], spotlight[1], widthFloat * 0.62f,
					new int[]{0x4a33d29b, 0x1a1ba3a8, 0},
					new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
			paint.setAlpha(255);
			canvas.drawRect(0, 0, widthFloat, heightFloat, paint);
			paint.setShader(null);
			final float horizon = heightFloat * 0.885f;
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xff0a2a27);
			// The back row alternates ±6 dp around the jittered positions. The darker front row
			// below is evenly spaced and borrows the scale of the hill five places on, so
			// neighbouring heights and offsets do not line up.
			for (int i = 0; i < hillX.length; i++) {
				final float cx = hillX[i] * widthFloat + (i % 2 == 0 ? density * -6f : density * 6f);
				SkinUtils.drawHill(canvas, paint, path, cx, horizon - density * 6f,
						density * 30f * hillWidth[i] * 0.8f, 62f * density * hillScale[i] * 0.8f);
			}
			paint.setColor(0xff04100e);
			for (int i = 0; i < hillX.length; i++) {
				final float cx = (i + 0.5f) / hillX.length * widthFloat;
				SkinUtils.drawHill(canvas, paint, path, (hillScale[i] - 0.75f) * 20f * density + cx, 8f * density + horizon,
						36f * density * hillWidth[i], hillScale[(i + 5) % hillX.length] * (78f * density));
			}
			paint.setColor(0xff04100e);
			// The ground covers everything below horizon + 6 dp. A 0.8 dp translucent green strip
			// is then drawn over its top.
			final float groundY = density * 6f + horizon;
			canvas.drawRect(0, groundY, widthFloat, heightFloat, paint);
			paint.setColor(0x3369e39a);
			canvas.drawRect(0, groundY, widthFloat, 6.8f * density + horizon, paint);
		} else if (variant != 2) {
			// winter: light sky, snowy hills, snowdrift and falling snow
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(new LinearGradient(0, 0, 0, heightFloat,
					new int[]{0xffd3e6f3, 0xffeaf4fa, 0xfff8fbfd, 0xffe4eff6},
					new float[]{0f, 0.34f, 0.7f, 1f}, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, widthFloat, heightFloat, paint);
			// A warm glow in the upper right, then a white spotlight behind the cover. With null
			// positions, the spotlight's two colours spread evenly.
			paint.setShader(new RadialGradient(widthFloat * 0.8f, heightFloat * 0.085f, widthFloat * 0.55f,
					new int[]{0x99ffe9b5, 0x33ffe9b5, 0x00ffe9b5}, new float[]{0f, 0.35f, 1f}, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, widthFloat, heightFloat, paint);
			paint.setShader(null);
			paint.setShader(new RadialGradient(spotlight[0], spotlight[1], widthFloat * 0.66f,
					new int[]{0xccffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, widthFloat, heightFloat, paint);
			paint.setShader(null);
			final float horizon = heightFloat * 0.885f;
			paint.setColor(0xffc9ddea);
			for (int i = 0; i < hillX.length; i++) {
				final float cx = (i % 2 == 0 ? density * -6f : density * 6f) + hillX[i] * widthFloat;
				SkinUtils.drawHill(canvas, paint, path, cx, horizon - density * 4f,
						density * 30f * hillWidth[i] * 0.8f, 62f * density * hillScale[i] * 0.8f);
			}
			paint.setColor(0xffa9c4d8);
			for (int i = 0; i < hillX.length; i++) {
				final float cx = (i + 0.5f) / hillX.length * widthFloat;
				SkinUtils.drawHill(canvas, paint, path, (hillScale[i] - 0.75f) * 20f * density + cx, 8f * density + horizon,
						36f * density * hillWidth[i], 78f * density * hillScale[(i + 5) % hillX.length]);
			}
			// wavy snowdrift in front of the hills
			paint.setColor(0xffffffff);
			path.reset();
			path.moveTo(0, heightFloat);
			final float snowTop = 10f * density + horizon;
			path.lineTo(0, snowTop);
			// The last vertex may stop short of the right edge, and the line to the bottom-right
			// corner closes the gap.
			for (int x = 0; x <= width; x += (int) Math.max(4f, density * 6f)) {
				final double drift = Math.sin(x / (0.17 * width) + 0.8) * 5.0;
				// The drift edge combines a ±2 dp ripple with a ±5 dp longer swell.
				path.lineTo(x, (float) (Math.sin(x / (width * 0.07)) * 2.0 * density + drift * density) + snowTop);
			}
			path.lineTo(widthFloat, heightFloat);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(0xffd7e6f0);
			canvas.drawRect(0, 26f * density + horizon, widthFloat, heightFloat, paint);
			if (!playing) animationTime = 1.3;
			// falling snow in three layers of speed and size
			for (int i = 0; i < starX.length; i++) {
				final int layer = i % 3;
				// Layers fall at 0.02, 0.037 and 0.054 of the cycle per second. starY / 0.8
				// spreads the start phase over 0 to 1, and scaling by 0.9 keeps flakes out of the
				// bottom tenth. For example, layer 0 with starY 0.4 at t = 10 gives (0.2 + 0.5) ×
				// 0.9 = 0.63 of the height.
				final float y = (float) (((0.017f * layer + 0.02f) * animationTime + starY[i] / 0.8f) % 1.0) * heightFloat * 0.9f;
				// The sideways sway is 8, 14 or 20 dp per layer.
				final float x = (float) Math.sin((layer * 0.3 + 0.5) * animationTime + starPhase[i]) * (layer * 6 + 8) * density
						+ starX[i] * widthFloat;
				final float size = (starRadius[i] * 0.6f + (layer * 1.1f + 1.3f)) * density;
				paint.setColor(0xffffffff);
				paint.setAlpha((int) ((starAlpha[i] * 0.45 + 0.55) * 255.0));
				canvas.drawCircle(x, y, size, paint);
				// The largest layer gets a blue outline so it stays visible over the white drift.
				if (layer == 2) {
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(density * 0.8f);
					paint.setColor(0x556fa8d0);
					canvas.drawCircle(x, y, size, paint);
					paint.setStyle(Paint.Style.FILL);
				}
			}
			// Alpha is restored because the loop leaves the paint at the last flake's alpha.
			paint.setAlpha(255);
		} else {
			// red backdrop with a large letter, light ovals and pulsing rings
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(new LinearGradient(0, 0, widthFloat * 0.6f, heightFloat,
					new int[]{0xffee2a4f, 0xffc2143a, 0xff7a0c26},
					new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, widthFloat, heightFloat, paint);
			paint.setShader(null);
			paint.setColor(0xffffffff);
			paint.setAlpha(30);
			paint.setTypeface(typeface);
			// The baseline sits at 0.8 of the height, so most of the letter fills the view from
			// the top.
			final float letterSize = heightFloat * 0.8f;
			paint.setTextSize(letterSize);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("\u042e", widthFloat * 0.56f, letterSize, paint);
			paint.setTextAlign(Paint.Align.LEFT);
			// Align and typeface are reset so the shared paint does not carry text settings into
			// the next frame.
			paint.setTypeface(null);
			paint.setAlpha(255);
			paint.setStyle(Paint.Style.FILL);
			canvas.save();
			// Each rotation is wrapped in save and restore, so only its own oval is tilted.
			canvas.rotate(-24f, widthFloat * 0.1f, heightFloat * 0.92f);
			paint.setColor(0x1affffff);
			final float ovalRight = 0.95f * widthFloat;
			canvas.drawOval(-width * 0.55f, 0.7f * heightFloat, ovalRight, 1.08f * heightFloat, paint);
			canvas.restore();
			canvas.save();
			canvas.rotate(-24f, ovalRight, heightFloat * 0.05f);
			paint.setColor(0x14ffffff);
			canvas.drawOval(widthFloat * 0.35f, -height * 0.12f, 1.55f * widthFloat, 0.2f * heightFloat, paint);
			canvas.restore();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(Math.max(1f, density * 1.6f));
			if (!playing) animationTime = 0.9;
			// Rings start at 36 % of the shorter side.
			final float startRadius = Math.min(width, height) * 0.36f;
			for (int ring = 0; ring < 5; ring++) {
				// Five rings are offset by 0.2 in phase and advance 0.28 per second, so each grows
				// by 0.62 of the width over about 3.6 s and then wraps. Alpha is 72 × (1 −
				// phase)², so phase 0.5 gives 18, plus 10 when paused.
				final float phase = (float) ((ring * 0.2 + 0.28 * animationTime) % 1.0);
				final float radius = phase * widthFloat * 0.62f + startRadius;
				paint.setColor(0xffffffff);
				final float fade = 1f - phase;
				paint.setAlpha((int) (72f * fade * fade + (playing ? 0 : 10)));
				canvas.drawCircle(spotlight[0], spotlight[1], radius, paint);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(255);
			final float shadeTop = heightFloat * 0.78f;
			// Shades the bottom 22 % from fully transparent at the top of the band to a dark
			// translucent red at the bottom.
			paint.setShader(new LinearGradient(0, shadeTop, 0, heightFloat, 0, 0x55300010, Shader.TileMode.CLAMP));
			canvas.drawRect(0, shadeTop, widthFloat, heightFloat, paint);
			paint.setShader(null);
		}
		// A redraw every 50 ms gives about 20 frames per second while playing.
		if (playing) postInvalidateDelayed(50L);
	}

	/**
	 * Returns the glow centre in this view's pixels. x is always the view centre, and y is the
	 * cover centre measured from the screen positions of both views. For example, a view top at
	 * 100 and a cover top at 300 with height 200 give y = 300. The result is accepted only if it
	 * lies strictly inside this view; otherwise the fallback point is used.
	 */
	private float[] computeSpotlight(final float viewWidthPx, final float viewHeightPx) {
		final View cover = getRootView() == null
				? null : getRootView().findViewById(R.id.cover);
		if (cover != null && cover.getWidth() > 0) {
			final int[] coverLocation = new int[2];
			final int[] viewLocation = new int[2];
			cover.getLocationOnScreen(coverLocation);
			getLocationOnScreen(viewLocation);
			final float coverCenterY = (coverLocation[1] - viewLocation[1])
					+ cover.getHeight() / 2f;
			if (coverCenterY > 0 && coverCenterY < viewHeightPx)
				return new float[]{viewWidthPx / 2f, coverCenterY};
		}
		// default point when the cover is not laid out or lies outside this view
		return new float[]{viewWidthPx / 2f, viewHeightPx * 0.36f};
	}

	/**
	 * Invalidating here restarts the redraw loop when playing starts, and draws one pinned frame
	 * when it stops.
	 */
	@Override public void setPlaying(final boolean playing) { this.playing = playing; invalidate(); }
	public boolean playing;
}
