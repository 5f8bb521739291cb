/*
 * Wraps a ScaleAnimation pivoted on the view's centre for tap feedback.
 */
package game.levels;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationHelper {
	/**
	 * Click feedback: the view scales from fromScale to toScale about its centre and back,
	 * repeatCount more times, each way durationMillis long, after startOffset ms.
	 */
	public static void animateClick(View view, float fromScale, float toScale, int durationMillis,
			int repeatCount, int startOffset) {
		ScaleAnimation scale = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(durationMillis);
		// REVERSE plays each repeat backwards, so repeatCount 1 grows then shrinks. For example,
		// 1.0 to 1.1 over 150 ms takes 300 ms in all and ends back at fromScale.
		scale.setRepeatMode(Animation.REVERSE);
		scale.setRepeatCount(repeatCount);
		scale.setStartOffset(startOffset);
		view.startAnimation(scale);
	}
}
