/*
 * Adapts a Callable to a click listener.
 */
package helpers;

import android.view.View;

import java.util.concurrent.Callable;

/**
 * A click action that runs the given Callable.
 */
public class CallableAction implements View.OnClickListener {
	public final Callable<Void> action;

	public CallableAction(Callable<Void> action) {
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		try {
			action.call();
		} catch (Exception e) {
			// Checked exceptions are rethrown unchecked, so a failing action fails the click on
			// the UI thread.
			throw new RuntimeException(e);
		}
	}
}
