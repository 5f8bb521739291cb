/*
 * Static helper that works on any view, removing children only from a ViewGroup.
 */
package i2;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
	/**
	 * Stops the view's animation and, for a layout, removes every child, so a screen can be
	 * rebuilt in it.
	 */
	public static void clearLayout(View view) {
		view.clearAnimation();
		if (view instanceof ViewGroup) {
			((ViewGroup) view).removeAllViews();
		}
	}
}
