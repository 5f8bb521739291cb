/*
 * Base for Robolectric tests of the app. Before each test it records every media data source,
 * gives each player a 200 ms length, stores music off and starts the menu activity; after each
 * test it clears the purchase. The helpers drive the UI as a user would: they open lessons through
 * the section tiles, tap questions, and drag or tap cards. They also advance the main looper so
 * posted work runs.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evlelor.tech.utils.DragableImageView;
import com.evlelor.tech.utils.ProgressManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import billing.Store;

/**
 * Starts the app from its launcher activity, music off, with media players that play for 200 ms,
 * and counts the players made.
 */
public class AppTestSupport {
	/**
	 * Holds one entry per media player prepared, so a test can tell whether a sound was made by
	 * comparing sizes before and after.
	 */
	public final List<DataSource> soundsMade = new ArrayList<DataSource>();
	public ActivityController<IQBrainTrainer> menuController;
	public IQBrainTrainer menu;
	public ActivityController<MatchLesson> lessonController;

	@Before
	public void startApp() {
		// The provider is installed before the menu is built, so players made during setup are
		// counted too.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			soundsMade.add(dataSource);
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		// commit writes synchronously, so music is already off when the menu starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("progress", 0).edit().putBoolean("music_on", false).commit();
		menuController = Robolectric.buildActivity(IQBrainTrainer.class).setup();
		menu = menuController.get();
	}

	@After
	public void unpaid() {
		Store.setPurchased(false);
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The resource a view's background or image was made from.
	 */
	public static int resourceOf(Drawable drawable) {
		// A missing drawable gives 0 rather than throwing.
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/**
	 * Searches depth-first over the descendants, not over layout itself; a matching group and its
	 * matching children are both returned.
	 */
	public static List<View> withBackground(ViewGroup layout, int resId) {
		List<View> found = new ArrayList<View>();
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (resourceOf(child.getBackground()) == resId)
				found.add(child);
			if (child instanceof ViewGroup)
				found.addAll(withBackground((ViewGroup) child, resId));
		}
		return found;
	}

	/**
	 * Taps the tile of the lesson on the sections page and opens the lesson it starts.
	 */
	public MatchLesson openLesson(ProgressManager.Lesson lesson) {
		if (menu.sectionsLayout == null)
			menu.findViewById(11).performClick();
		// The tile's position is the lesson's index in sectionTypes.
		int tile = java.util.Arrays.asList(menu.sectionTypes).indexOf(lesson);
		menu.sectionsContainer.getChildAt(tile).performClick();
		// Under Robolectric the tap only records the intent, so the lesson activity is built from
		// that intent by hand.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(MatchLesson.class.getName(), started.getComponent().getClassName());
		lessonController = Robolectric.buildActivity(MatchLesson.class, started).setup();
		MatchLesson matchLesson = lessonController.get();
		idle(500);
		return matchLesson;
	}

	/**
	 * Taps a question of the level board.
	 */
	public static void openQuestion(MatchLesson lesson, int level, int question) {
		// Question views have id level * 100 + question, so level 1 question 7 is 107 and level 2
		// question 12 is 212.
		lesson.findViewById(level * 100 + question).performClick();
		idle(500);
	}

	public static DragableImageView topCard(MatchLesson lesson) {
		return (DragableImageView) lesson.boardLayout.getChildAt(lesson.boardLayout.getChildCount() - 1);
	}

	public static GridView answerGrid(MatchLesson lesson) {
		return (GridView) lesson.findViewById(34);
	}

	public static DragableImageView cellFor(MatchLesson lesson, int partner) {
		GridView grid = answerGrid(lesson);
		for (int i = 0; i < grid.getChildCount(); i++) {
			DragableImageView cell = (DragableImageView) grid.getChildAt(i);
			// Filled cells have dragEnabled false, so only open cells match; the result is null
			// when none does.
			if (cell.dragEnabled && cell.getId() == partner)
				return cell;
		}
		return null;
	}

	public static DragableImageView wrongCellFor(MatchLesson lesson, int partner) {
		GridView grid = answerGrid(lesson);
		for (int i = 0; i < grid.getChildCount(); i++) {
			DragableImageView cell = (DragableImageView) grid.getChildAt(i);
			// Returns the first open cell other than the partner, or null when the partner is the
			// only open one.
			if (cell.dragEnabled && cell.getId() != partner)
				return cell;
		}
		return null;
	}

	/**
	 * Drags the top card of the stack with the finger and lets it go over the cell.
	 */
	public static void drag(MatchLesson lesson, View cell) {
		android.graphics.Rect from = lesson.dragLayer.boundsOf(topCard(lesson));
		android.graphics.Rect to = lesson.dragLayer.boundsOf(cell);
		touch(lesson, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
		// One move jumps straight to the cell's centre, and the up at the same point drops the
		// card there.
		touch(lesson, MotionEvent.ACTION_MOVE, to.centerX(), to.centerY());
		touch(lesson, MotionEvent.ACTION_UP, to.centerX(), to.centerY());
	}

	public static void touch(MatchLesson lesson, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		lesson.dragLayer.dispatchTouchEvent(event);
		// MotionEvents are pooled, so each one is recycled after dispatch.
		event.recycle();
	}

	/**
	 * Places every card of the open question by tapping its partner.
	 */
	public static void playQuestion(MatchLesson lesson) {
		while (lesson.boardLayout.getChildCount() > 0) {
			DragableImageView card = topCard(lesson);
			GridView grid = answerGrid(lesson);
			DragableImageView cell = cellFor(lesson, card.getDropId());
			// Each correct tap removes the top card, which is what ends the loop.
			lesson.onItemClick(grid, cell, grid.indexOfChild(cell), cell.getId());
		}
	}
}
