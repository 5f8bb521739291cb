/*
 * Interface only; what happens on show and close is left to implementers.
 */
package common;

/**
 * Told when a dialog or screen is shown and when it is closed.
 */
public interface CloseListener {
	void onShow();

	void onClose();
}
