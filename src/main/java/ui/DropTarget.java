/*
 * Lets drag code match a card to the one cell whose id it accepts, and tell the card how its drag
 * ended.
 */
package ui;

import android.view.View;

/**
 * A card that can be dropped on the cell whose id is its drop id.
 */
public interface DropTarget {
	int getDropId();

	/**
	 * Called when a drag of this card ends on target; success tells whether it was the right cell.
	 */
	void onDropCompleted(View target, boolean success);
}
