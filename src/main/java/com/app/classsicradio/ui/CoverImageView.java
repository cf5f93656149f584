/*
 * Draws the held image through a BitmapShader that fills a rounded rectangle, instead of letting
 * ImageView draw the drawable itself. Each image setter pulls a Bitmap out of the new content, or
 * null when the drawable is not a BitmapDrawable, and setBitmap stores it with a fresh shader.
 * onDraw then rebuilds a scale-and-centre matrix for that shader on every call. When no usable
 * bitmap is held, drawing falls back to the normal ImageView path, so other drawables still show
 * but without rounded corners.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.classsicradio.R;

/**
 * ImageView с поддержкой clip по rounded rectangle, которая достигается через BitmapShader.
 */
@SuppressWarnings("unused")
public class CoverImageView extends ImageView
{
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	public final Matrix matrix = new Matrix();
	public final RectF bounds = new RectF();
	public float cornerRadius;
	/**
	 * Holds only FIT_CENTER or CENTER_CROP; setScaleType maps every other type onto one of these
	 * two. No initializer: the super constructor may already have set it from the layout, and
	 * CENTER_CROP is the default set after it.
	 */
	public ScaleType scaleType;
	public BitmapShader shader;
	public Bitmap bitmap;

	public CoverImageView(Context context)
	{
		this(context, null);
	}

	public CoverImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (scaleType == null) scaleType = ScaleType.CENTER_CROP;
		if (attrs != null)
		{
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CoverImageView);
			// When the attribute is absent the radius stays 0, giving square corners.
			cornerRadius = array.getDimension(R.styleable.CoverImageView_cornerRadius,0);
			array.recycle();
		}
	}
	public final void setBitmap(Bitmap bitmap)
	{
		// The identity check skips rebuilding the shader and redrawing when the same bitmap
		// arrives again, for example through more than one setter.
		if (bitmap == this.bitmap) return;
		this.bitmap = bitmap;
		// CLAMP only matters outside the scaled image. With FIT_CENTER the drawn bounds match the
		// image, and with CENTER_CROP the image covers the whole box, so clamped edge pixels do
		// not show.
		shader = bitmap == null ?null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		invalidate();
	}
	@Override public final void onDraw(final Canvas canvas)
	{
		// Without a drawable bitmap, super draws whatever drawable ImageView holds, unclipped.
		if (bitmap == null || shader == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)
		{
			super.onDraw(canvas);
			return;
		}
		final float box_width = getWidth() - getPaddingLeft() - getPaddingRight();
		final float box_height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Padding that eats the whole view leaves nothing to draw, and this also avoids a division
		// by zero width below.
		if (box_width <= 0 || box_height <= 0) return;
		final float bitmap_width = bitmap.getWidth(), bitmap_height = bitmap.getHeight();
		// Example with a 200x100 box and a 100x100 bitmap: FIT_CENTER takes min(2, 1) = 1, so the
		// image is 100x100 at dx = 50. CENTER_CROP takes max = 2, so the image is 200x200 at dy =
		// -50 and is cropped by bounds set to the padded box.
		final float bitmap_ratio = scaleType ==ScaleType.FIT_CENTER ?(Math.min(box_width / bitmap_width, box_height / bitmap_height)) :(Math.max(box_width / bitmap_width, box_height / bitmap_height));
		final float scaled_width = bitmap_width  * bitmap_ratio;
		final float scaled_height = bitmap_height * bitmap_ratio;
		final float scaled_dx = (box_width - scaled_width) / 2f + getPaddingLeft();
		final float scaled_dy = (box_height - scaled_height) / 2f + getPaddingTop();
		matrix.setScale(bitmap_ratio, bitmap_ratio);
		matrix.postTranslate(scaled_dx, scaled_dy);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		if (scaleType ==ScaleType.FIT_CENTER) bounds.set(scaled_dx, scaled_dy, scaled_dx + scaled_width, scaled_dy + scaled_height);
		 else bounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + box_width, getPaddingTop() + box_height);
		// The radius is capped at half the shorter side, so the shape becomes at most a pill. For
		// bounds of 100x40 and cornerRadius 30, the radius used is 20.
		final float radius = Math.min(cornerRadius, Math.min(bounds.width(), bounds.height()) / 2f);
		canvas.drawRoundRect(bounds, radius, radius, paint);
	}
	/**
	 * @param radius размер радиуса закругления
	 */
	public void setCornerRadiusPx(final float radius) {
		// Negative input is stored as 0, which gives square corners.
		cornerRadius = Math.max(0, radius);
		invalidate();
	}
	@Override public void setImageBitmap(Bitmap bm)
	{
		setBitmap(bm);
		super.setImageBitmap(bm);
	}
	@Override public void setImageDrawable(Drawable drawable)
	{
		setBitmap(drawable instanceof BitmapDrawable ? ((BitmapDrawable)drawable).getBitmap() : null);
		super.setImageDrawable(drawable);
	}
	@Override public void setImageResource(final int resId)
	{
		// Unlike the other two setters, super runs first here, because the drawable only exists
		// after ImageView has loaded the resource.
		super.setImageResource(resId);
		final Drawable drawable = getDrawable ();
		setBitmap(drawable instanceof BitmapDrawable ? ((BitmapDrawable)drawable).getBitmap() :null);
	}
	@Override public void setScaleType(ScaleType scaletype)
	{
		super.setScaleType(scaletype);
		// FIT_CENTER and CENTER_INSIDE draw as FIT_CENTER. Every other type, including FIT_XY and
		// MATRIX, draws as CENTER_CROP.
		scaleType = scaletype == ScaleType.FIT_CENTER || scaletype == ScaleType.CENTER_INSIDE ? ScaleType.FIT_CENTER :ScaleType.CENTER_CROP;
		invalidate();
	}
}
