/*
 * Stand-in for the ad service, which is not part of this project: it fetches no ads, and its ad
 * view is a plain grey box marked "AD", of the size asked for.
 */
package w1;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdManager {
	public final Activity activity;
	public final int width, height;

	public AdManager(Activity activity, int width, int height) {
		this.activity = activity;
		this.width = width;
		this.height = height;
	}

	public View getAdView() {
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(Color.LTGRAY);
		ad.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return ad;
	}
}
