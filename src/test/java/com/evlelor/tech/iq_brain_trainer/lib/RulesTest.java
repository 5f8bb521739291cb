/*
 * Checks game rules under Robolectric through the menu and openLesson helpers inherited from
 * AppTestSupport. The rules covered are inclusive random bounds, picture and style lookup per
 * language, language-specific lesson answers, the free-question limit, timer frames, star scores
 * and card sizes. Each test sets inputs directly on the objects it gets and compares the result
 * with fixed drawable ids or numbers.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.StringResolver;
import com.evlelor.tech.utils.ProgressManager;
import com.evlelor.tech.utils.ProgressManager.Lesson;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import billing.Store;
import common.ArrayShuffler;
import game.levels.LevelSelectScreen;

/**
 * The qualifiers fix a 360 by 640 dp screen at xhdpi, a density of 2, so results that depend on
 * the screen do not vary with the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RulesTest extends AppTestSupport {

	@Test
	public void randomIntIncludesBothBoundsAndShuffleKeepsTheValues() {
		Set<Integer> seen = new HashSet<Integer>();
		// With 300 draws the chance that one of three values never appears is about 3 × (2/3)^300,
		// far too small to fail by luck, so the set comparison shows that both 1 and 3 are
		// reachable and nothing outside them is.
		for (int i = 0; i < 300; i++)
			seen.add(ArrayShuffler.randomInt(1, 3));
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), seen);
		Integer[] values = { 5, 6, 7, 8 };
		ArrayShuffler.shuffle(values);
		// Sorting after the shuffle compares the contents regardless of order, so this fails only
		// if shuffle loses, adds or changes a value.
		Arrays.sort(values);
		assertEquals(Arrays.asList(5, 6, 7, 8), Arrays.asList(values));
	}

	@Test
	public void aLanguageVariantWinsOverThePlainNameAndEachStyleCheckHasItsOwnLanguage() throws Exception {
		StringResolver resolver = menu.languageManager;
		assertEquals(R.drawable.title, (int) resolver.getResId("title"));
		// An unknown name gives 0, not an exception.
		assertEquals(0, (int) resolver.getResId("no_such_picture"));
		// R.drawable.play is not a flag picture; the test expects the language to be "en"
		// afterwards.
		resolver.selectFlag(R.drawable.play);
		assertEquals("en", resolver.language);
		String[] checks = { "hasBackgroundStyle", "hasBorderStyle", "hasShadowStyle", "hasFrameStyle", "hasGlowStyle",
				"hasPatternStyle", "hasGradientStyle", "hasOutlineStyle", "hasTintStyle", "hasTextureStyle",
				"hasSparkleStyle" };
		Set<String> languages = new HashSet<String>();
		for (String check : checks) {
			// getMethod throws if a style check is renamed or takes parameters, which fails the
			// test.
			Method method = StringResolver.class.getMethod(check);
			for (String language : StringResolver.LANGUAGES) {
				resolver.language = language;
				// Set.add returns false for a language already seen, so two checks that are true
				// for the same language fail here, with the check's name in the message;
				// resolver.language is left at the last language once the loops end.
				if ((Boolean) method.invoke(resolver))
					assertTrue(check, languages.add(language));
			}
		}
		// Since repeats are rejected above, this requires the number of true answers to equal the
		// number of checks.
		assertEquals(checks.length, languages.size());
		// The first entry of LANGUAGES has none of these styles.
		assertFalse(languages.contains(StringResolver.LANGUAGES[0]));
	}

	@Test
	public void aLanguageFlagChoosesTheLessonsContent() {
		assertEquals(R.drawable.capital_small_o, (int) openLesson(Lesson.ABC_MATH).getAnswer(1, 4));
		menu.languageManager.selectFlag(R.drawable.flag_ja);
		// The main menu is shown again before the lesson is reopened, and the same cell (1, 4)
		// then gives the Japanese-flag picture.
		menu.showMainMenu(false);
		assertEquals(R.drawable.matching_numbers_o, (int) openLesson(Lesson.ABC_MATH).getAnswer(1, 4));
	}

	@Test
	public void whileUnpaidOnlyTheFirstQuestionsOfALevelOpen() {
		ProgressManager progress = menu.settings;
		// Question FREE_QUESTIONS itself is still free and the next one shows an ad, so the limit
		// is inclusive.
		assertFalse(progress.shouldShowAd(Lesson.ABC_MATH, 2, ProgressManager.FREE_QUESTIONS));
		assertTrue(progress.shouldShowAd(Lesson.ABC_MATH, 2, ProgressManager.FREE_QUESTIONS + 1));
		// The stub store answers unpaid until this call; restorePurchases comes after it so the
		// manager reads the new state, and question 12 is then free.
		Store.setPurchased(true);
		progress.restorePurchases();
		assertFalse(progress.shouldShowAd(Lesson.ABC_MATH, 2, 12));
	}

	@Test
	public void theTimerEndsThreeSecondsBeforeItsTimeAndItsFramesWrap() {
		LevelSelectScreen screen = openLesson(Lesson.ANIMALS_WORLD).config;
		screen.durationSeconds = 12;
		// 12 seconds maps to tm_9, three frames lower.
		assertEquals(R.drawable.tm_9, (int) screen.getTimerDrawable());
		screen.durationSeconds = 90;
		// 90 seconds maps to tm_11, not a higher frame, although tm_12 exists.
		assertEquals(R.drawable.tm_11, (int) screen.getTimerDrawable());
		screen.timerFrame = R.drawable.tm_12;
		// The frame after tm_12 wraps to tm_0.
		assertEquals(R.drawable.tm_0, (int) screen.nextTimerFrame());
	}

	@Test
	public void theStarsOfAQuestionFollowTheTimeItTook() {
		MatchLesson lesson = openLesson(Lesson.ANIMALS_WORLD);
		int[][] secondsAndStars = { { 10, 3 }, { 45, 2 }, { 90, 1 } };
		for (int[] row : secondsAndStars) {
			// Backdating startTime by row[0] seconds makes the elapsed time that long, and 1000L
			// keeps the multiplication in long; for example, a start 45 seconds ago gives 2 stars.
			lesson.startTime = new Date(new Date().getTime() - row[0] * 1000L);
			assertEquals(row[1], lesson.dragLayer.stars());
		}
	}

	@Test
	public void theCardSizeFollowsTheScreenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.density = 2;
		// At density 2 these heights are 400, 401, 720 and 721 dp, so 800 and 1440 pixels are the
		// tallest screens that still get 32 and 50 dp.
		int[][] heightsAndSizes = { { 800, 32 }, { 802, 50 }, { 1440, 50 }, { 1442, 60 } };
		for (int[] row : heightsAndSizes) {
			metrics.heightPixels = row[0];
			assertEquals(row[1], MatchLesson.getCellSizeDp(metrics));
		}
		// heightPixels is still 1442 from the last row, so 60 dp at density 2 gives 120 pixels.
		assertEquals(120, MatchLesson.getCellSizePx(metrics));
	}
}
