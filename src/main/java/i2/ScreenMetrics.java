/*
 * Keeps the resources' DisplayMetrics and derives the edge margin from its width.
 */
package i2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen size in pixels, and the margin that the screens keep from its edges.
 */
public class ScreenMetrics {
	public final DisplayMetrics displayMetrics;

	public ScreenMetrics(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	public int getWidth() {
		return displayMetrics.widthPixels;
	}

	public int getHeight() {
		return displayMetrics.heightPixels;
	}

	/**
	 * 24 px of the 768 px design width: 33 px on a 1080 px wide screen.
	 */
	public int getMargin() {
		// Multiplying first keeps precision; the division then truncates, so 33.75 becomes 33.
		return getWidth() * 24 / 768;
	}
}
