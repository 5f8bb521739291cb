/*
 * Static helpers: a one-time promo flag in the "progress" preferences, opening an address through
 * an ACTION_VIEW intent, an endless periodic wiggle, and a short toast.
 */
package w1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import com.evlelor.edu.lib.R;

public class AppUtils {
	/**
	 * True once the promo banner has had its one showing; the first call records that showing.
	 */
	public static boolean hasPromoBeenShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
		boolean shown = preferences.getBoolean("promo_shown", false);
		if (!shown)
			preferences.edit().putBoolean("promo_shown", true).apply();
		return shown;
	}

	public static void openPromo(Activity activity) {
		openPage(activity, activity.getString(R.string.promo_page));
	}

	public static void openPage(Activity activity, String address) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
	}

	/**
	 * Every periodMillis the view grows to scale and turns by degrees and back, in seconds.
	 */
	public static void animateAttention(final View view, float seconds, final float scale, final float degrees,
			int periodMillis) {
		// active is the part of each period spent moving. For example, 1.5 seconds in a 3000 ms
		// period gives 0.5, so the view moves in the first half and rests in the second.
		final float active = seconds * 1000 / periodMillis;
		Animation wiggle = new Animation() {
			@Override
			protected void applyTransformation(float t, Transformation transformation) {
				// When active is at most 1, f is a half sine that rises from 0 to 1 and falls back
				// to 0 over the active part, so scale and turn peak midway.
				float f = t < active ? (float) Math.sin(Math.PI * t / active) : 0;
				float s = 1 + (scale - 1) * f;
				float px = view.getWidth() / 2f, py = view.getHeight() / 2f;
				transformation.getMatrix().setScale(s, s, px, py);
				transformation.getMatrix().postRotate(degrees * f, px, py);
			}
		};
		wiggle.setDuration(periodMillis);
		wiggle.setRepeatCount(Animation.INFINITE);
		view.startAnimation(wiggle);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
