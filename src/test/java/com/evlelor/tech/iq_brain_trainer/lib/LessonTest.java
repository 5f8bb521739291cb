/*
 * Robolectric tests of a match lesson on a 360 × 640 dp xhdpi screen, each starting from the menu
 * that AppTestSupport launches. They cover the level board and its covers, placing cards by drag
 * and by tap, wrong answers, and the feedback buttons. They also cover finishing a level and a
 * lesson, closing a question, the frame timer, the hint popup, locked questions while unpaid, and
 * that every question's cards match its grid. Progress is seeded through ProgressManager, and
 * Store purchases are set where every question must be open.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.HorizontalPageScrollView;
import com.evlelor.tech.utils.DragableImageView;
import com.evlelor.tech.utils.ProgressManager;
import com.evlelor.tech.utils.ProgressManager.Lesson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import billing.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LessonTest extends AppTestSupport {

	public ProgressManager progress() {
		return ProgressManager.getInstance(menu);
	}

	public static ImageView imageIn(ViewGroup layout, int imageId) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof ImageView && resourceOf(((ImageView) child).getDrawable()) == imageId)
				return (ImageView) child;
		}
		return null;
	}

	public static View dialogButton(Dialog dialog, int background) {
		// Returns the first view under the dialog's decor with that background, and throws when
		// there is none.
		return withBackground((ViewGroup) dialog.getWindow().getDecorView(), background).get(0);
	}

	@Test
	public void theBoardShowsTwoLevelsOfTwelveQuestionsAndItsBackButtonLeaves() {
		// Gives two stars to level 1 question 3, so its cover becomes the two-star image.
		progress().saveStars(Lesson.ANIMALS_WORLD, 1, 3, 2);
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		for (int level = 1; level <= 2; level++) {
			for (int question = 1; question <= 12; question++) {
				ImageView tile = (ImageView) lesson.findViewById(level * 100 + question);
				assertEquals((int) lesson.getAnswer(level, question), resourceOf(tile.getBackground()));
				// While unpaid, questions after FREE_QUESTIONS show the lock and the rest show the
				// closed cover.
				int cover = question > ProgressManager.FREE_QUESTIONS ? R.drawable.lock_green : R.drawable.closed_fg;
				if (level == 1 && question == 3)
					cover = R.drawable.stars_2;
				assertEquals(cover, resourceOf(tile.getDrawable()));
			}
		}
		// View 25 holds the board's back button.
		imageIn((ViewGroup) lesson.findViewById(25), R.drawable.back).performClick();
		idle(200);
		assertTrue(lesson.isFinishing());
		// A what-1 message is queued just before destroy to check that destroy clears it.
		lesson.handler.obtainMessage(1, 1, 1).sendToTarget();
		lessonController.pause().stop().destroy();
		assertFalse("a tick queued before destroy still holds the lesson", lesson.handler.hasMessages(1));
		try {
			// Timer.schedule throws IllegalStateException once the timer is cancelled, which is
			// how the test sees that destroy cancelled it.
			lesson.timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0L);
			fail("the lesson's timer still runs after the lesson is destroyed");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void aDraggedCardIsPlacedOnItsPartnerPlaysItsSoundAndBringsUpTheNext() {
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		openQuestion(lesson, 1, 1);
		// Level 1 question 1 deals nine cards onto the board stack.
		assertEquals(9, lesson.boardLayout.getChildCount());
		DragableImageView card = topCard(lesson);
		DragableImageView cell = cellFor(lesson, card.getDropId());
		drag(lesson, cell);

		// A right drop closes the cell, shows the card's placed image on the red card and plays
		// the card's first sound.
		assertFalse(cell.dragEnabled);
		assertEquals(lesson.dragController.getPlacedImage(card.getId()), resourceOf(cell.getDrawable()));
		assertEquals(R.drawable.card_red_4, resourceOf(cell.getBackground()));
		Integer[] sounds = lesson.dragController.cardSounds.get(card.getId());
		assertEquals(sounds[0], lesson.config.controller.playingId);
		assertTrue(lesson.config.controller.getMediaPlayer().isPlaying());
		assertEquals(8, lesson.boardLayout.getChildCount());
		assertEquals(1.0f, topCard(lesson).getAlpha(), 0);
		assertTrue(topCard(lesson).draggable);

		DragableImageView wrong = wrongCellFor(lesson, topCard(lesson).getDropId());
		// A wrong drop keeps the card on the stack and turns the cell red; after 1100 ms the cell
		// is white and open again.
		drag(lesson, wrong);
		assertEquals(R.drawable.incorrect_answer_bg, resourceOf(wrong.getBackground()));
		assertEquals(8, lesson.boardLayout.getChildCount());
		idle(1100);
		assertEquals(R.drawable.card_white_4, resourceOf(wrong.getBackground()));
		assertTrue(wrong.dragEnabled);
	}

	@Test
	public void aTapOnAWrongCellTurnsItRedForASecond() {
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		openQuestion(lesson, 1, 1);
		DragableImageView wrong = wrongCellFor(lesson, topCard(lesson).getDropId());
		GridView grid = answerGrid(lesson);
		// The grid's click handler is called directly, as a tap on the cell would call it.
		lesson.onItemClick(grid, wrong, grid.indexOfChild(wrong), wrong.getId());
		assertEquals(R.drawable.incorrect_answer_bg, resourceOf(wrong.getBackground()));
		assertEquals(9, lesson.boardLayout.getChildCount());
		idle(1100);
		assertEquals(R.drawable.card_white_4, resourceOf(wrong.getBackground()));
		// busy is false again once the red second is over.
		assertFalse(lesson.busy);
	}

	@Test
	public void theNinthCardSavesTheStarsAndTheFeedbackOffersNextRetryAndHome() {
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		openQuestion(lesson, 1, 1);
		playQuestion(lesson);
		// A question finished without a mistake earns three stars.
		assertEquals(3, progress().getQuestionStars(Lesson.ANIMALS_WORLD, 1, 1));
		assertTrue(progress().isQuestionDone(Lesson.ANIMALS_WORLD, 1, 1));

		Dialog feedback = ShadowDialog.getLatestDialog();
		assertTrue(feedback.isShowing());
		// Forward closes the feedback and opens the next question, page 2, with a fresh stack of
		// nine.
		dialogButton(feedback, R.drawable.fwd).performClick();
		idle(500);
		assertFalse(feedback.isShowing());
		assertEquals(2, lesson.config.pageNumber);
		assertEquals(9, lesson.boardLayout.getChildCount());

		playQuestion(lesson);
		// Retry replays the same question, so pageNumber stays 2.
		dialogButton(ShadowDialog.getLatestDialog(), R.drawable.reply).performClick();
		idle(500);
		assertEquals(2, lesson.config.pageNumber);
		assertEquals(9, lesson.boardLayout.getChildCount());

		playQuestion(lesson);
		dialogButton(ShadowDialog.getLatestDialog(), R.drawable.home).performClick();
		// Home returns to the board, where question 2 now shows three stars.
		assertNotNull(lesson.findViewById(101));
		assertEquals(R.drawable.stars_3, resourceOf(((ImageView) lesson.findViewById(102)).getDrawable()));
	}

	/**
	 * Gives two stars to each of the 24 questions except the one named, so only that one is left
	 * to solve.
	 */
	public void solveAllBut(Lesson lessonType, int level, int question) {
		for (int l = 1; l <= 2; l++)
			for (int q = 1; q <= 12; q++)
				if (l != level || q != question)
					progress().saveStars(lessonType, l, q, 2);
	}

	@Test
	public void solvingEveryQuestionOfTheFirstLevelOpensTheNextLevelsBoard() {
		// The purchase is set on Store and restored into progress so that every question is open.
		Store.setPurchased(true);
		progress().restorePurchases();
		solveAllBut(Lesson.BASIC_SKILLS, 1, 12);
		MatchLesson lesson = openLesson(Lesson.BASIC_SKILLS);
		openQuestion(lesson, 1, 12);
		playQuestion(lesson);
		idle(100);
		// View 26 is the paged board: finishing level 1 scrolls it to page 2, and the lesson is
		// still not marked finished.
		assertEquals(2, ((HorizontalPageScrollView) lesson.findViewById(26)).page);
		assertFalse(progress().getFinishedLessons().contains(Lesson.BASIC_SKILLS));
	}

	@Test
	public void solvingTheLastQuestionFinishesTheLessonWithItsCupAndTheWinDialog() {
		Store.setPurchased(true);
		progress().restorePurchases();
		solveAllBut(Lesson.ABC_MATH, 2, 12);
		MatchLesson lesson = openLesson(Lesson.ABC_MATH);
		openQuestion(lesson, 2, 12);
		playQuestion(lesson);
		// The last question finishes the lesson and shows the win dialog, whose background appears
		// once.
		assertTrue(progress().getFinishedLessons().contains(Lesson.ABC_MATH));
		Dialog win = ShadowDialog.getLatestDialog();
		assertTrue(win.isShowing());
		assertEquals(1, withBackground((ViewGroup) win.getWindow().getDecorView(), R.drawable.you_did_it_bg).size());
		// Within six seconds the win dialog closes itself and the lesson finishes.
		idle(6000);
		assertFalse(win.isShowing());
		assertTrue(lesson.isFinishing());

		// The menu is paused and resumed, as happens when the lesson in front of it closes, before
		// its first cup is read.
		menuController.pause().resume();
		ImageView firstCup = (ImageView) menu.cupRow.getChildAt(0);
		assertEquals(R.drawable.md_1, resourceOf(firstCup.getDrawable()));
	}

	@Test
	public void theCloseButtonOfAQuestionReturnsToTheBoard() {
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		openQuestion(lesson, 1, 2);
		RelativeLayout layout = (RelativeLayout) lesson.findViewById(R.id.match_layout);
		imageIn(layout, R.drawable.back).performClick();
		// Closing removes the grid, clears the start time and brings back board view 102.
		assertNull(lesson.findViewById(34));
		assertNotNull(lesson.findViewById(102));
		assertNull(lesson.getStartTime());
	}

	@Test
	public void withTheTimerOnItsFramesRunTheEndFrameSoundsAndTheCycleRestartsTheQuestion() {
		// The timer setting is stored before the lesson opens, so the question starts with a timer
		// whose end frame is tm_11.
		progress().setTimerOn(true);
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		openQuestion(lesson, 1, 1);
		assertNotNull(lesson.config.timer);
		assertEquals(R.drawable.tm_11, (int) lesson.config.timerEndFrame);
		// The clock is cancelled so the frames can be stepped by hand through nextTimerFrame and
		// frameHandler.
		lesson.config.cancelTimer();
		// One card is placed first, so the later restart shows as the stack going back to nine.
		playQuestionPartly(lesson);
		// Starting from tm_0, each step must set the background to the next of tm_1 to tm_11.
		lesson.config.timerFrame = R.drawable.tm_0;
		for (int frame = 1; frame <= 11; frame++) {
			lesson.config.timerFrame = lesson.config.nextTimerFrame();
			lesson.config.frameHandler.handleMessage(Message.obtain());
			assertEquals(lesson.getResources().getIdentifier("tm_" + frame, "drawable", lesson.getPackageName()),
					resourceOf(lesson.config.background.getBackground()));
		}
		// Reaching the end frame plays the time-up sound.
		assertEquals(R.raw.time_up, (int) lesson.config.controller.playingId);
		// Two more steps and one handled message restart the question with all nine cards.
		lesson.config.timerFrame = lesson.config.nextTimerFrame();
		lesson.config.timerFrame = lesson.config.nextTimerFrame();
		lesson.config.frameHandler.handleMessage(Message.obtain());
		assertEquals(9, lesson.boardLayout.getChildCount());
		// The timer is cancelled again so none runs on after the test.
		lesson.config.cancelTimer();
	}

	public static void playQuestionPartly(MatchLesson lesson) {
		DragableImageView card = topCard(lesson);
		GridView grid = answerGrid(lesson);
		DragableImageView cell = cellFor(lesson, card.getDropId());
		lesson.onItemClick(grid, cell, grid.indexOfChild(cell), cell.getId());
		assertEquals(8, lesson.boardLayout.getChildCount());
	}

	@Test
	public void theHintButtonOpensTheHintPopup() {
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		// The hint button is the first view under the match layout that has the hint icon as its
		// background.
		withBackground((ViewGroup) lesson.findViewById(R.id.match_layout), R.drawable.awd_icn_2).get(0).performClick();
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		assertEquals(1, withBackground((ViewGroup) hint.getWindow().getDecorView(), R.drawable.feedback_example).size());
	}

	@Test
	public void whileUnpaidALockedQuestionShowsTheLockAndDoesNotOpen() {
		// Without a purchase, question 7 of this lesson shows its lock, and tapping it opens
		// nothing: no grid and no start time.
		MatchLesson lesson = openLesson(Lesson.ADVANCED_SKILLS);
		ImageView locked = (ImageView) lesson.findViewById(107);
		assertEquals(R.drawable.lock_pink, resourceOf(locked.getDrawable()));
		openQuestion(lesson, 1, 7);
		assertNull(lesson.findViewById(34));
		assertNull(lesson.getStartTime());
	}

	@Test
	public void everyQuestionOfEachLessonOpensWithNineCardsWhosePartnersAreInTheGrid() {
		Store.setPurchased(true);
		progress().restorePurchases();
		for (Lesson type : new Lesson[] { Lesson.ABC_MATH, Lesson.ANIMALS_WORLD, Lesson.BASIC_SKILLS, Lesson.ADVANCED_SKILLS }) {
			MatchLesson lesson = openLesson(type);
			for (int level = 1; level <= 2; level++) {
				for (int question = 1; question <= 12; question++) {
					lesson.openQuestion(level, question);
					String where = type + " " + level + "/" + question;
					List<Integer> partners = new ArrayList<Integer>();
					for (int i = 0; i < lesson.boardLayout.getChildCount(); i++) {
						DragableImageView card = (DragableImageView) lesson.boardLayout.getChildAt(i);
						assertTrue(where + " card " + card.getId(), lesson.forwardMap.containsKey(card.getId()));
						partners.add(card.getDropId());
					}
					// Sorting both lists means each drop id must appear among the grid's values
					// exactly as many times as among the cards, with nothing extra.
					List<Integer> cells = new ArrayList<Integer>(Arrays.asList(((CardGridAdapter) answerGrid(lesson).getAdapter()).values));
					Collections.sort(partners);
					Collections.sort(cells);
					assertEquals(where, 9, partners.size());
					assertEquals(where, partners, cells);
				}
			}
			// The timer is cancelled and the main menu shown, so the next openLesson starts from
			// the menu.
			lesson.config.cancelTimer();
			menu.showMainMenu(false);
		}
	}
}
