/*
 * Builds a full-screen Dialog over the lesson. The root of the given layout gets the background,
 * and a centred panel 80% of the screen wide is added to it. The panel gets either hint content
 * (the example and the next gift's shadow, closed by any tap) or feedback content (the gift just
 * won and three action buttons). Gift numbers come from the lesson's click count.
 */
package popup;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlelor.tech.general.utils.StringResolver;
import com.evlelor.tech.iq_brain_trainer.lib.MatchLesson;

import helpers.CallableAction;
import i2.LayoutUtils;

/**
 * A popup over the lesson, built in the lesson's layout. The gifts of the lesson's set are
 * numbered 1..giftCount; each question answered wins the next one.
 */
public class PopupDialog {
	public final String category;
	public final MatchLesson lesson;
	public final StringResolver resolver;
	/**
	 * layout is the content layout resource, and layoutId is the id of the RelativeLayout inside
	 * it that becomes the root; show() needs that view to exist in the layout.
	 */
	public final int layoutId, layout;
	public final PopupConfig config;
	public final CallableAction next, retry, home;

	public PopupDialog(String category, MatchLesson lesson, StringResolver resolver, int layoutId, int layout,
			PopupConfig config, CallableAction next, CallableAction retry, CallableAction home) {
		this.category = category;
		this.lesson = lesson;
		this.resolver = resolver;
		this.layoutId = layoutId;
		this.layout = layout;
		this.config = config;
		this.next = next;
		this.retry = retry;
		this.home = home;
	}

	public void show() {
		final Dialog dialog = new Dialog(lesson);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		dialog.setCancelable(config.cancelable);
		dialog.setCanceledOnTouchOutside(config.cancelable);
		RelativeLayout root = dialog.findViewById(layoutId);
		root.setBackgroundResource(config.background);

		// With a width of 1000 from the lesson's metrics, the panel is 800 wide and the margin is
		// 80. Gifts and the example are 266 square, and buttons are 200.
		int width = lesson.config.metrics.getWidth() * 8 / 10;
		RelativeLayout panel = new RelativeLayout(lesson);
		panel.setBackgroundResource(config.popupBackground);
		panel.setContentDescription(category);
		RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width,
				LayoutUtils.getHeightForWidth(lesson, config.popupBackground, width));
		panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(panel, panelParams);

		int answered = lesson.config.clickCount;
		int margin = width / 10;
		if (config.hint) {
			LayoutUtils.addImage(config.example, width / 3, panel, 0, margin, 0, 0,
					RelativeLayout.CENTER_HORIZONTAL, null);
			// The hint shows the next gift: with giftCount 10 and 3 answered, 3 % 10 + 1 = 4, and
			// after 10 answered it wraps back to 1.
			addGift(panel, config.giftShadowPrefix, answered % config.giftCount + 1, width / 3);
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		} else {
			// Feedback shows the gift just won, one before the hint's: with 3 answered, (3 - 1 +
			// 10) % 10 + 1 = 3. Adding giftCount keeps the left side non-negative, so 0 answered
			// gives 10.
			addGift(panel, config.giftPrefix, (answered - 1 + config.giftCount) % config.giftCount + 1, width / 3);
			LinearLayout buttons = new LinearLayout(lesson);
			// The buttons sit side by side in this order, forward, retry, home, and each is a
			// quarter of the panel width.
			addButton(dialog, buttons, config.forward, next, width / 4);
			addButton(dialog, buttons, config.reply, retry, width / 4);
			addButton(dialog, buttons, config.home, home, width / 4);
			RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			buttonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonsParams.bottomMargin = margin;
			panel.addView(buttons, buttonsParams);
		}
		dialog.show();
	}

	public void addGift(RelativeLayout panel, String prefix, int number, int size) {
		int gift = resolver.getResId(prefix + number);
		LayoutUtils.addImage(gift, size, panel, 0, 0, 0, 0, RelativeLayout.CENTER_IN_PARENT, null);
	}

	public void addButton(final Dialog dialog, LinearLayout buttons, int image, final CallableAction action, int size) {
		View button = new View(lesson);
		button.setBackgroundResource(image);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before action runs, so whatever the action shows next is
				// not covered by this popup.
				dialog.dismiss();
				action.onClick(v);
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		// Each button gets size / 8 on both sides, so three 200-pixel buttons take 3 × (200 + 50)
		// = 750 pixels in the row.
		params.setMargins(size / 8, 0, size / 8, 0);
		buttons.addView(button, params);
	}
}
