/*
 * Stand-in for the promotion banner library: a plain banner strip at the bottom of the activity.
 * A tap on it runs the action listener and closes it.
 */
package x1;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PromoBanner {
	public final Activity activity;
	public final TextView view;
	public View.OnClickListener actionListener;

	public PromoBanner(Activity activity, boolean closable) {
		this.activity = activity;
		view = new TextView(activity);
		view.setText("PROMO");
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.rgb(255, 235, 150));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) view.getParent()).removeView(view);
				if (actionListener != null)
					actionListener.onClick(v);
			}
		});
	}

	public PromoBanner show() {
		int height = (int) (60 * activity.getResources().getDisplayMetrics().density);
		activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
				Gravity.BOTTOM));
		return this;
	}

	public void setOnActionClickListener(View.OnClickListener listener) {
		actionListener = listener;
	}
}
