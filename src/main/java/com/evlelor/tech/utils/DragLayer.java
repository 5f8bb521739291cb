/*
 * Runs the drag of a card. startDrag puts a copy over the card and hides the original.
 * dispatchTouchEvent then takes every event and moves the copy by the finger's offset from the
 * last down. On release, drop matches the card against the grid cells, and the controller's
 * endDrag then shows the original again and removes the copy. setLevelInfo must be called for each
 * question so placedCount counts from zero toward cellCount.
 */
package com.evlelor.tech.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Date;

import game.levels.LessonListener;

/**
 * The lesson's top layout. While a card is dragged it takes the touches, moves a copy of the
 * card under the finger and drops it on the cell of the answer grid under the finger. It counts
 * the placed cards, and when the last card of the question is placed it tells the lesson.
 */
public class DragLayer extends FrameLayout {
	public LessonListener lesson;
	public CardAnimator dragController;
	public FrameLayout dragLayout;
	public GridView dropGrid;
	public int level, question, cellCount, placedCount;
	public View dragView;
	public ImageView dragImage;
	public float downX, downY;

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLesson(LessonListener lesson) {
		this.lesson = lesson;
	}

	public void setDragController(CardAnimator dragController) {
		this.dragController = dragController;
	}

	/**
	 * The card stack.
	 */
	public void setDragLayout(FrameLayout dragLayout) {
		this.dragLayout = dragLayout;
	}

	public void setDropGridView(GridView dropGrid) {
		this.dropGrid = dropGrid;
	}

	/**
	 * A new question: cellCount cards are to be placed.
	 */
	public void setLevelInfo(int level, int question, int cellCount) {
		this.level = level;
		this.question = question;
		this.cellCount = cellCount;
		placedCount = 0;
	}

	public Rect boundsOf(View view) {
		Rect rect = new Rect();
		view.getDrawingRect(rect);
		// Maps the view's own rectangle into this layout's coordinates, the same ones the touch
		// events and the copy's margins use; the view must be a descendant.
		offsetDescendantRectToMyCoords(view, rect);
		return rect;
	}

	public void startDrag(View view) {
		dragView = view;
		Rect rect = boundsOf(view);
		dragImage = new ImageView(getContext());
		// newDrawable gives the copy its own drawable, so it does not share the state of the
		// card's background.
		dragImage.setBackground(view.getBackground().getConstantState().newDrawable());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
		params.leftMargin = rect.left;
		params.topMargin = rect.top;
		addView(dragImage, params);
		// INVISIBLE, not GONE, so the card keeps its place in the stack while the copy moves.
		view.setVisibility(View.INVISIBLE);
	}

	public void endDrag() {
		if (dragView != null) {
			dragView.setVisibility(View.VISIBLE);
			removeView(dragImage);
		}
		dragView = null;
		dragImage = null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (dragView == null) {
			if (action == MotionEvent.ACTION_DOWN) {
				// The last down point is the origin of the drag offset: a down at (100, 200)
				// followed by a move to (160, 260) shifts the copy by (60, 60).
				downX = event.getX();
				downY = event.getY();
			}
			return super.dispatchTouchEvent(event);
		}
		dragImage.setTranslationX(event.getX() - downX);
		dragImage.setTranslationY(event.getY() - downY);
		if (action == MotionEvent.ACTION_UP) {
			drop((int) event.getX(), (int) event.getY());
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// CANCEL ends the drag without a drop, so the card simply reappears in the stack.
			dragController.endDrag();
		}
		return true;
	}

	/**
	 * Drops the dragged card on the open cell under (x, y), if there is one.
	 */
	public void drop(int x, int y) {
		DragableImageView card = (DragableImageView) dragView;
		for (int i = 0; i < dropGrid.getChildCount(); i++) {
			DragableImageView cell = (DragableImageView) dropGrid.getChildAt(i);
			// Only the first open cell under the point counts. A wrong drop leaves the cell open,
			// and a point over no open cell does nothing.
			if (cell.dragEnabled && boundsOf(cell).contains(x, y)) {
				boolean success = card.getDropId() == cell.getId();
				if (success)
					cell.dragEnabled = false;
				card.onDropCompleted(cell, success);
				return;
			}
		}
	}

	public void onCardPlaced() {
		placedCount++;
		// Equality, not greater-or-equal, so the lesson is told once per question.
		if (placedCount == cellCount)
			lesson.onQuestionFinished(level, question, stars());
	}

	/**
	 * Three stars for a question done within 30 seconds, two within a minute, else one.
	 */
	public int stars() {
		long seconds = (new Date().getTime() - lesson.getStartTime().getTime()) / 1000;
		// 45 seconds gives 2 stars; getStartTime must not be null here.
		return seconds < 30 ? 3 : seconds < 60 ? 2 : 1;
	}
}
