package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.CardAnimator;
import com.evlelor.tech.utils.DragLayer;
import com.evlelor.tech.utils.DragableImageView;

import common.CloseListener;
import common.LayoutUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import game.levels.LessonListener;
import game.levels.LevelSelectScreen;

import ui.DropTarget;
import ui.Effects;

public class MatchLesson extends Activity implements LessonListener, View.OnTouchListener, View.OnLongClickListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	// --- lesson metadata
	public static int maxScore = 10000;
	public static int giftIndex = 0; 
	public static int MAX_PAIRS = 9; 
	public LevelSelectScreen config;
	
	public class RandomLessonData extends Cell {
		public RandomLessonData(ArrayList<Integer[]> items, String title) {
			super(title);
			// There is one value per group, in group order, so values[i] comes from the i-th
			// group.
			values = new Integer[items.size()];
			int a = 0;
			// pick one random entry from each group
			for (Integer[] s : items)
				values[a++] = s[config.helper.randomInt(1, s.length) - 1];
		}
	}

	public class Cell {
		public Integer[] values = null;
		public String label;

		public Cell(String title) {
			this.label = title;
		}

		public Cell(Integer[] v, String t) {
			this.values = v;
			this.label = t;
		}
	}

	// --- ui and variables
	public boolean busy;

	// --- board information
	public CardAnimator dragController;
	public DragLayer dragLayer;
	public FrameLayout boardLayout;
	public Integer[][] cellValues;
	public Integer[][] cellIds;
	public Integer[][] cardValues;
	public ImageView[][] cellViews;

	// --- runtime stuff
	public Timer timer = new Timer();
	public int moveIntervalMs = 0;
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message inputMessage) {
			// Only a hit restarts the wait measured against moveIntervalMs.
			if (tryMatch(curRow, curCol))
				lastTouchTime = new Date();
		}
	};

	// --- runtime variables
	public Date startTime;
	public Date lastTouchTime = null;
	public int curRow, curCol;
	public int lastRow = -1, lastCol = -1;
	public int matchCount = 0;
	public Boolean completed;
	public int clickCount = 0;

	public final void pairAndPlace(int first, int second, int card) {
		mapPair(first, second);
		dragController.placeCard(first, card);
	}

	public boolean tryMatch(int row, int col) {
		Integer id = getAnswer(row, col);
		// Rows and columns are 1-based, while cellViews is 0-based.
		ImageView cell = cellViews[row - 1][col - 1];
		if (cell == null) 
			return false;

		config.sound.stop();

		if (id == this.resourceId("sea_1"))
			Effects.shake(cell, 
					this.resourceId("sea_1"), 
					this.resourceId("sea_2"), 
					this.resourceId("sea_3"),  
					400, 6); 
		
		if (id == this.resourceId("bms_4"))
			Effects.pulse(cell, 1.0f, 0.7f, 1.0f, 0.7f, 1000L, 1);
		
		// only these two pictures count as a hit
		if (id == this.resourceId("sea_1") || id == this.resourceId("bms_4")) { 
			matchCount++;
			lastRow = row;
			lastCol = col;
			// This sets the pause before the next pick. With maxScore at 10000, a random 1 or 2
			// gives 10000 or 20000 ms.
			moveIntervalMs = config.helper.randomInt(1, 2) * maxScore;
			return true;
		}
		return false; 
	}

	public final void pairAndPlaceCard(int first, int second, int slot, Integer card) {
		// A card of 0 means no card, so an empty array is passed on.
		pairAndPlaceCards(first, second, slot, card.intValue() == 0 ? new Integer[0] : new Integer[] { card });
	}

	public final void pairAndPlaceCards(int first, int second, int slot, Integer[] cards) {
		// The two swaps cancel out. This maps (first, second) and places slot on first, as
		// pairAndPlace does.
		swapPairAndPlace(second, first, slot);
		dragController.placeCards(first, cards, 300L);
	}

	public void dismissDialog(final CloseListener main, final int level) { 
		// The game instance is told about the dialog before the listener's show and close run back
		// to back.
		IQBrainTrainer.getGameInstance().onDialog(this);
		
		main.onShow();
		main.onClose();
	}

	public final void animateSingle(int first, int second, int card) {
		animateCards(first, second, card == 0 ? new Integer[0] : new Integer[] { Integer.valueOf(card) });
	}

	public final void startTimer() {
		// A cancelled Timer cannot be scheduled again, so a new one is made. Cancelling first
		// keeps only one ticking task.
		timer.cancel();

		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {

				if (!config.running || matchCount > MAX_PAIRS)
					return;

				int r = config.helper.randomInt(1, config.lastLevel);
				int c = config.helper.randomInt(1, config.maxLevel);

				// The cell hit last is never picked twice in a row.
				if (r == lastRow && c == lastCol) // Dont do anything
					return;

				Date cur = new Date();
				// The timer thread only picks a cell once moveIntervalMs has passed since the last
				// hit, or at once if nothing has been hit yet.
				if (lastTouchTime == null || cur.getTime() - lastTouchTime.getTime() >= moveIntervalMs) {
					// The handler reads these fields when it runs, not when the message is sent,
					// so a later tick can replace them first.
					curRow = r;
					curCol = c;
					// The Handler was created with the activity, so tryMatch runs on that thread
					// rather than on the timer thread.
					handler.obtainMessage(1).sendToTarget();
				}

			}

		}, 0L, 100L);

	}

	public final void animateCards(int first, int second, Integer[] cards) {
		animateCardsSwapped(first, second, cards, 300L);
	}

	public final boolean startDragging(View view) {
		DropTarget source = (DropTarget) view;
		dragController.startDrag(view, source, source, CardAnimator.DRAG_ACTION);
		return true;
	}

	public final void animateCardsSwapped(int first, int second, Integer[] cards, Long duration) {
		// animateSelection receives the pair in reverse order.
		animateSelection(second, first, cards, duration);
	}

	// returns true only for the first caller
	public final boolean tryLock() {
		if (busy)
			return false;
		busy = true;
		return true;
	}

	public final FrameLayout buildCardStack(RelativeLayout parent, Integer[] cards, int width, int height) {
		Integer[] shuffled = cards.clone();
		config.helper.shuffle(shuffled);
		FrameLayout stack = new FrameLayout(this);
		LayoutUtils.applyBackground(stack, R.drawable.card_white_4);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		// This centres the stack horizontally. A 720 px screen and a width of 400 give 160 on each
		// side.
		int margin = (config.screen.getWidth() - width) / 2;
		params.setMargins(margin, 0, margin, 0);
		// The padding is 5% of the width: a width of 400 gives 20 px.
		int padding = width * 5 / 100;
		// cards are stacked in reverse order; only the last one added is visible and draggable
		int index = 0;
		for (int k = shuffled.length - 1; k >= 0; k--, index++) {
			Integer card = shuffled[k];
			DragableImageView view = new DragableImageView(this);
			view.setPadding(padding, padding, padding, padding);
			view.setBackgroundResource(card);
			view.draggable = false;
			view.setId(card);
			view.setAlpha(0.0f);
			// In a FrameLayout the last child is drawn on top. That child is shuffled[0], the only
			// visible card.
			if (index == shuffled.length - 1) {
				view.setAlpha(1.0f);
				view.draggable = true;
			}
			view.setDragController(dragController);
			view.setOnTouchListener(this);
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
			float cardWidth = width - padding * 2;
			float cardHeight = height - padding * 2;
			Drawable drawable = getResources().getDrawable(card.intValue());
			// keep the picture's aspect ratio
			if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight())
				cardHeight = cardHeight * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
			else
				cardWidth = cardWidth * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
			// The card is sized to the picture's ratio. A 360x360 box with a 200x100 picture
			// becomes 360x180.
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			cardParams.gravity = Gravity.CENTER;
			stack.addView(view, index, cardParams);
		}
		Animation shrink = AnimationUtils.loadAnimation(this, R.anim.shrink_horizontally_to_middle);
		Animation grow = AnimationUtils.loadAnimation(this, R.anim.grow_horizontally_from_middle);
		stack.startAnimation(shrink);
		stack.startAnimation(grow);
		parent.addView(stack, params);
		return stack;
	}

	public final void mapPairSwapped(Integer first, Integer second) {
		mapPair(second, first);
	}

	public final void swapPairAndPlace(int first, int second, int card) {
		mapPairSwapped(first, second);
		dragController.placeCard(second, card);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public boolean onLongClick(View view) {
		return false;
	}

	public class HomeListener implements CloseListener {
		@Override
		public void onShow() {
		};

		@Override
		public void onClose() {
			// Closing from home redraws the board for the selected index.
			showBoard(config.selectedIndex, false);
		}
	}

	public class NextLevelListener implements CloseListener {
		@Override
		public void onShow() {

		}

		@Override
		public void onClose() {
			// This opens the next page of the same selection.
			openQuestion(config.selectedIndex, config.pageNumber + 1);
		}
	}

	public class ReplayListener implements CloseListener {
		@Override
		public void onShow() {

		}

		@Override
		public void onClose() {
			// This reopens the same page to replay it.
			openQuestion(config.selectedIndex, config.pageNumber);
		}
	}

	@Override
	public Activity getContext() {
		return MatchLesson.this;
	}
}
