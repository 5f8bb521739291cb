/*
 * Stand-in for the analytics event tracker: events go to the log instead of a server.
 */
package i2;

import android.content.Context;
import android.util.Log;

public class Tracker {
	public Tracker(Context context) {
	}

	public void logEvent(String event) {
		Log.d("Tracker", event);
	}
}
