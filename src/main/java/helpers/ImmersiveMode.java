/*
 * Sets the full-screen system UI flags on an activity's window.
 */
package helpers;

import android.app.Activity;
import android.view.View;

public class ImmersiveMode {
	/**
	 * Hides the status and navigation bars; a swipe from the edge shows them for a moment.
	 */
	public static void apply(Activity activity) {
		// The LAYOUT flags lay the content out as if the bars were hidden, so it does not shift
		// when they reappear.
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
	}
}
