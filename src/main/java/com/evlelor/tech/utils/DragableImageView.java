/*
 * Plays both roles in a drag. As the dragged card it supplies its partner id through the
 * controller, and once DragLayer.drop has judged a cell, onDropCompleted updates that cell and the
 * stack. As a cell it only carries its id and the dragEnabled flag. A card needs setDragController
 * before it is dropped.
 */
package com.evlelor.tech.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlelor.edu.lib.R;

import ui.DropTarget;

/**
 * A card of the stack, whose id is its picture, or a cell of the answer grid, whose id is the
 * picture of the partner it takes.
 */
public class DragableImageView extends ImageView implements DropTarget {
	/**
	 * True for the top card of the stack, the one that can be played.
	 */
	public boolean draggable;
	/**
	 * True while a cell can still take its card.
	 */
	public boolean dragEnabled = true;
	public CardAnimator dragController;

	public DragableImageView(Context context) {
		super(context);
	}

	public void setDragController(CardAnimator dragController) {
		this.dragController = dragController;
	}

	@Override
	public int getDropId() {
		return dragController.getPartner(getId());
	}

	/**
	 * A right card is placed on its cell, plays its sounds and brings up the next card of the
	 * stack; a wrong cell turns red for a second.
	 */
	@Override
	public void onDropCompleted(final View target, boolean success) {
		if (success) {
			((ImageView) target).setImageResource(dragController.getPlacedImage(getId()));
			// Unboxes the controller's default background, so setDefaultBackground must have been
			// called.
			target.setBackgroundResource(dragController.getDefaultBackground());
			dragController.playSounds(getId());
			ViewGroup stack = (ViewGroup) getParent();
			stack.removeView(this);
			if (stack.getChildCount() > 0) {
				// The stack draws its last child on top, so that child is the next card made
				// playable.
				DragableImageView next = (DragableImageView) stack.getChildAt(stack.getChildCount() - 1);
				next.setAlpha(1.0f);
				next.draggable = true;
			}
			// The card has left the stack before DragLayer's endDrag makes it visible again, so it
			// does not reappear.
			dragController.dragLayer.onCardPlaced();
		} else {
			target.setBackgroundResource(R.drawable.incorrect_answer_bg);
			target.postDelayed(new Runnable() {
				@Override
				public void run() {
					target.setBackgroundResource(R.drawable.card_white_4);
				}
			}, 1000);
		}
	}
}
