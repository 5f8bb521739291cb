/*
 * Stand-in for the analytics service, which this machine cannot reach: it sends nothing.
 */
package i2;

import android.app.Activity;
import android.app.Dialog;

public class Analytics {
	public static void onActivityVisible(Activity activity) {
	}

	public static void setUpDialog(Dialog dialog) {
	}
}
