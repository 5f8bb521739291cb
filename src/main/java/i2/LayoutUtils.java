/*
 * Integer helpers that scale drawables by their intrinsic sizes. Every size is multiplied before
 * it is divided, so the integer division loses as little as possible. addImage uses
 * getHeightForWidth to keep an image's aspect ratio.
 */
package i2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Sizes art against the background it was drawn for, and places images in relative layouts.
 */
public class LayoutUtils {
	public static Drawable drawable(Context context, int resId) {
		return context.getResources().getDrawable(resId);
	}

	/**
	 * The width the art takes when its background is drawn targetSize wide: an image half as wide
	 * as its background gets targetSize / 2.
	 */
	public static int getScaledWidth(Context context, int resId, int backgroundId, int targetSize) {
		// Art 200 px wide on an 800 px background with targetSize 1080 gives 200 * 1080 / 800 =
		// 270.
		return drawable(context, resId).getIntrinsicWidth() * targetSize
				/ drawable(context, backgroundId).getIntrinsicWidth();
	}

	/**
	 * The same for heights: the background drawn targetSize high.
	 */
	public static int getScaledHeight(Context context, int resId, int backgroundId, int targetSize) {
		return drawable(context, resId).getIntrinsicHeight() * targetSize
				/ drawable(context, backgroundId).getIntrinsicHeight();
	}

	public static int getHeightForWidth(Context context, int resId, int width) {
		Drawable d = drawable(context, resId);
		// A 400 by 300 drawable at width 200 gives 200 * 300 / 400 = 150.
		return width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
	}

	public static int getWidthForHeight(Context context, int resId, int height) {
		Drawable d = drawable(context, resId);
		// The inverse: the same 400 by 300 drawable at height 150 gives 200.
		return height * d.getIntrinsicWidth() / d.getIntrinsicHeight();
	}

	/**
	 * Adds an image, width wide at its own aspect ratio, as the background of a new ImageView in
	 * layout, with the given margins. rule is a RelativeLayout verb such as ALIGN_PARENT_TOP, or -1
	 * for none; listener, when not null, handles its clicks.
	 */
	public static ImageView addImage(int resId, int width, RelativeLayout layout, int left, int top,
			int right, int bottom, int rule, View.OnClickListener listener) {
		Context context = layout.getContext();
		ImageView image = new ImageView(context);
		// As a background, the image stretches to the params' size, which getHeightForWidth keeps
		// in proportion.
		image.setBackgroundResource(resId);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
				getHeightForWidth(context, resId, width));
		params.setMargins(left, top, right, bottom);
		if (rule != -1)
			params.addRule(rule);
		if (listener != null)
			image.setOnClickListener(listener);
		layout.addView(image, params);
		return image;
	}

	public static void setImage(ImageView view, int resId) {
		view.setBackgroundResource(resId);
	}

	/**
	 * Draws resId over the view's background picture.
	 */
	public static void setOverlay(ImageView view, int resId) {
		// The foreground is drawn over the background set by setImage or addImage.
		view.setImageResource(resId);
	}

	public static void applyBackground(View view, int resId) {
		view.setBackgroundResource(resId);
	}
}
