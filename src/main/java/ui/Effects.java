/*
 * Static view animations that start at once: shake plays a one-shot frame animation under a
 * rocking rotation, and pulse plays a reversing scale about the centre.
 */
package ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class Effects {
	/**
	 * Shakes the view while it runs through the three pictures, cycles times, each picture
	 * frameMillis long.
	 */
	public static void shake(ImageView view, int first, int second, int third, int frameMillis, int cycles) {
		AnimationDrawable frames = new AnimationDrawable();
		frames.setOneShot(true);
		for (int i = 0; i < cycles; i++) {
			for (int picture : new int[] { first, second, third })
				frames.addFrame(view.getResources().getDrawable(picture), frameMillis);
		}
		view.setImageDrawable(frames);
		frames.start();
		RotateAnimation rotate = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// The rotation lasts as long as the frames, 3 × frameMillis × cycles. For example, 100 ms
		// and 2 cycles give 600 ms, over which CycleInterpolator rocks the view twice.
		rotate.setDuration(3L * frameMillis * cycles);
		rotate.setInterpolator(new CycleInterpolator(cycles));
		view.startAnimation(rotate);
	}

	/**
	 * Scales the view about its centre from (fromX, fromY) to (toX, toY) and back, repeatCount
	 * more times.
	 */
	public static void pulse(View view, float fromX, float toX, float fromY, float toY, long duration,
			int repeatCount) {
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(duration);
		// REVERSE with repeatCount n gives n + 1 passes that alternate grow and shrink; with n = 1
		// the view grows and then returns to its start size.
		scale.setRepeatMode(Animation.REVERSE);
		scale.setRepeatCount(repeatCount);
		view.startAnimation(scale);
	}
}
