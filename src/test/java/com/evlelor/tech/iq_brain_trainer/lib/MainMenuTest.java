/*
 * Robolectric tests of the launcher menu on a 360 × 640 dp xhdpi screen. They cover its buttons
 * and single promo banner, the settings toggles, the language flag dialog, and the sections page
 * with its paging animations and cups. They also cover the pages opened by the link buttons, the
 * back-key toast, and settings and progress kept across a restart. Views are found by id or by the
 * drawable they were made from.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.HorizontalPageScrollView;
import com.evlelor.tech.general.utils.StringResolver;
import com.evlelor.tech.utils.ProgressManager;
import com.evlelor.tech.utils.ProgressManager.Lesson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import i2.SoundEffects;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainMenuTest extends AppTestSupport {

	public RelativeLayout mainLayout() {
		return (RelativeLayout) menu.findViewById(R.id.main_layout);
	}

	public View button(int background) {
		// Returns the first view under the main layout with that background, and throws when there
		// is none.
		return withBackground(mainLayout(), background).get(0);
	}

	public static List<ImageView> imagesIn(View view, int imageId) {
		List<ImageView> found = new ArrayList<ImageView>();
		// Unlike withBackground, the view itself is checked too, and its image is matched rather
		// than its background.
		if (view instanceof ImageView && resourceOf(((ImageView) view).getDrawable()) == imageId)
			found.add((ImageView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(imagesIn(((ViewGroup) view).getChildAt(i), imageId));
		return found;
	}

	public static int promoBanners(View view) {
		// Counts text views at or under view whose text is exactly PROMO.
		int count = view instanceof TextView && "PROMO".contentEquals(((TextView) view).getText()) ? 1 : 0;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				count += promoBanners(((ViewGroup) view).getChildAt(i));
		return count;
	}

	@Test
	public void theMainMenuShowsItsButtonsAndThePromoBannerOnlyOnce() {
		assertEquals(R.drawable.title, resourceOf(menu.titleView.getBackground()));
		// The play button, view 11, carries an animation from the start.
		assertNotNull(menu.findViewById(11).getAnimation());
		assertEquals(R.drawable.settings, resourceOf(menu.findViewById(12).getBackground()));
		assertEquals(R.drawable.flag, resourceOf(menu.findViewById(13).getBackground()));
		for (int image : new int[] { R.drawable.rate_us_btn, R.drawable.btn_privacy, R.drawable.btn_user })
			assertEquals(1, withBackground(mainLayout(), image).size());
		View decor = menu.getWindow().getDecorView();
		// There is one promo banner on the first showing.
		assertEquals(1, promoBanners(decor));

		// Showing the main menu again still leaves exactly one banner.
		menu.showMainMenu(false);
		assertEquals(1, promoBanners(decor));
	}

	@Test
	public void theSettingsSwitchMusicSoundAndTimerAndBackReturnsToTheMenu() {
		ProgressManager settings = menu.settings;
		menu.findViewById(12).performClick();
		// Music starts off because AppTestSupport stored music_on false.
		View music = button(R.drawable.music_off);
		// Turning music on starts a player; turning it off drops the player and leaves
		// settings.music null.
		music.performClick();
		assertTrue(settings.isMusicOn());
		assertTrue(settings.music.isPlaying());
		assertEquals(R.drawable.music_on, resourceOf(music.getBackground()));
		music.performClick();
		assertFalse(settings.isMusicOn());
		assertNull(settings.music);
		assertEquals(R.drawable.music_off, resourceOf(music.getBackground()));

		View sound = button(R.drawable.sound_on);
		sound.performClick();
		assertFalse(SoundEffects.isSoundOn());
		assertEquals(R.drawable.sound_off, resourceOf(sound.getBackground()));
		// With sound off a click prepares no player; with sound on again it prepares exactly one.
		int sounds = soundsMade.size();
		settings.soundEffects.playClick();
		assertEquals(sounds, soundsMade.size());
		sound.performClick();
		assertTrue(SoundEffects.isSoundOn());
		settings.soundEffects.playClick();
		assertEquals(sounds + 1, soundsMade.size());

		View timer = button(R.drawable.timer_off);
		// The timer switch flips the stored setting and its own image.
		timer.performClick();
		assertTrue(settings.isTimerOn());
		assertEquals(R.drawable.timer_on, resourceOf(timer.getBackground()));

		// Back restores the title and the play button.
		button(R.drawable.back).performClick();
		assertEquals(R.drawable.title, resourceOf(menu.titleView.getBackground()));
		assertNotNull(menu.findViewById(11));
	}

	@Test
	public void choosingAFlagSelectsAndKeepsItsLanguage() {
		StringResolver language = menu.languageManager;
		menu.findViewById(13).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View flags = dialog.getWindow().getDecorView();
		// The plain flag, the one in use at start, has the selected background on its parent.
		ImageView english = imagesIn(flags, R.drawable.flag).get(0);
		assertEquals(R.drawable.selected_flag_bg, resourceOf(((View) english.getParent()).getBackground()));
		// Each of the resolver's flags appears exactly once.
		for (int flag : language.getFlagDrawables())
			assertEquals(1, imagesIn(flags, flag).size());

		// Picking a flag closes the dialog and switches the language, the flag button, the title
		// and resource lookups to ru.
		imagesIn(flags, R.drawable.flag_ru).get(0).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("ru", language.language);
		assertEquals(R.drawable.flag_ru, resourceOf(menu.findViewById(13).getBackground()));
		assertEquals(R.drawable.title_ru, resourceOf(menu.titleView.getBackground()));
		// title resolves to its ru drawable, while play resolves to the plain one.
		assertEquals(R.drawable.title_ru, (int) language.getResId("title"));
		assertEquals(R.drawable.play, (int) language.getResId("play"));
		assertEquals(R.raw.dog, (int) language.lookup("dog"));
		assertTrue(language.hasShadowStyle());
		assertFalse(language.hasBorderStyle());

		menu.findViewById(13).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		ImageView first = imagesIn(again.getWindow().getDecorView(), R.drawable.flag_ru).get(0);
		// On reopening, the selected flag comes first in the first line and has the selected
		// background.
		ViewGroup firstLine = (ViewGroup) first.getParent().getParent();
		assertEquals(first.getParent(), firstLine.getChildAt(0));
		assertEquals(R.drawable.selected_flag_bg, resourceOf(((View) first.getParent()).getBackground()));

		// Two levels above the first line is the popup's outer view; a touch down at (1, 1) on it
		// closes the dialog.
		View popup = (View) firstLine.getParent().getParent();
		popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(again.isShowing());
	}

	@Test
	public void theSectionsPageShowsTheLessonsPagedWithTheirCups() {
		// Two lessons are finished before the page opens, for the cups checked below.
		menu.settings.markLessonFinished(Lesson.ABC_MATH);
		menu.settings.markLessonFinished(Lesson.ANIMALS_WORLD);
		menu.findViewById(11).performClick();
		int[] tiles = { R.drawable.animals, R.drawable.skills, R.drawable.higher_skills, R.drawable.abc_math };
		// There are four tiles, one per lesson, in this order.
		assertEquals(tiles.length, menu.sectionsContainer.getChildCount());
		for (int i = 0; i < tiles.length; i++)
			assertEquals(tiles[i], resourceOf(menu.sectionsContainer.getChildAt(i).getBackground()));
		idle(600);
		// After 600 ms the current page's tile, the first, has one animation.
		assertEquals(1, shadowOf(menu.sectionsContainer.getChildAt(0)).getAnimations().size());
		((HorizontalPageScrollView) menu.sectionsContainer.getParent()).showPage(3);
		// showPage(3) makes page 3 current; 600 ms later the third tile, index 2, has the
		// animation and the second tile has none.
		assertEquals(3, menu.currentPage);
		idle(600);
		assertEquals(1, shadowOf(menu.sectionsContainer.getChildAt(2)).getAnimations().size());
		assertTrue(shadowOf(menu.sectionsContainer.getChildAt(1)).getAnimations().isEmpty());

		int[] cups = { R.drawable.md_1, R.drawable.md_2, R.drawable.md_03, R.drawable.cup0 };
		for (int i = 0; i < cups.length; i++)
			assertEquals(cups[i], resourceOf(((ImageView) menu.cupRow.getChildAt(i)).getDrawable()));
		menu.cupRow.getChildAt(2).performClick();
		// Tapping a cup swaps its image for a frame animation.
		assertTrue(((ImageView) menu.cupRow.getChildAt(2)).getDrawable() instanceof AnimationDrawable);
		// The more-apps icon sits on the sections page.
		assertNotNull(menu.moreAppsIcon.getParent());

		// After recreate the sections page is rebuilt with its four tiles.
		menuController.recreate();
		IQBrainTrainer recreated = menuController.get();
		assertNotNull(recreated.sectionsLayout);
		assertEquals(tiles.length, recreated.sectionsContainer.getChildCount());

		// The back image inside view 12 leaves the sections page for the main menu.
		imagesIn(recreated.findViewById(12), R.drawable.back).get(0).performClick();
		idle(200);
		assertNull(recreated.sectionsLayout);
		assertNotNull(recreated.findViewById(11));
	}

	/**
	 * Taps the button and returns the address of the ACTION_VIEW intent it started.
	 */
	public String opened(View button) {
		button.performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void rateUsMoreAppsPrivacyAndTermsOpenTheirPages() {
		assertEquals("https://example.com/privacy", opened(button(R.drawable.btn_privacy)));
		assertEquals("https://example.com/terms", opened(button(R.drawable.btn_user)));
		// The store address carries the app's package name.
		assertEquals("market://details?id=com.evlelor.edu.lib", opened(button(R.drawable.rate_us_btn)));
		menu.showMainMenu(false);
		// Once rated, the rebuilt menu no longer offers the rate button.
		assertTrue(withBackground(mainLayout(), R.drawable.rate_us_btn).isEmpty());
		menu.findViewById(11).performClick();
		// More apps is reached from the sections page.
		assertEquals("https://example.com/apps", opened(menu.moreAppsIcon));
	}

	@Test
	public void theFirstBackPressShowsTheToast() {
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The first back press is consumed, shows a toast and records its time.
		assertEquals("再滑一次退出", ShadowToast.getTextOfLatestToast());
		assertTrue(menu.lastBackPressTime > 0);
	}

	@Test
	public void progressAndSettingsSurviveARestart() {
		menu.settings.setTimerOn(true);
		SoundEffects.disableSound();
		menu.languageManager.selectFlag(R.drawable.flag_he);
		menu.settings.saveStars(Lesson.BASIC_SKILLS, 2, 5, 2);
		menu.settings.markLessonFinished(Lesson.BASIC_SKILLS);
		menuController.pause().stop().destroy();
		// ProgressManager.instance and SoundEffects.soundOn are static, so they are reset to act
		// like a fresh process; the restarted menu must then read everything back from storage.
		ProgressManager.instance = null;
		SoundEffects.soundOn = true;

		IQBrainTrainer restarted = Robolectric.buildActivity(IQBrainTrainer.class).setup().get();
		assertTrue(restarted.settings.isTimerOn());
		assertFalse(SoundEffects.isSoundOn());
		assertEquals(R.drawable.flag_he, resourceOf(restarted.findViewById(13).getBackground()));
		assertEquals(2, restarted.settings.getQuestionStars(Lesson.BASIC_SKILLS, 2, 5));
		// The stars and the finished lesson come back after the restart.
		assertEquals(1, restarted.settings.getCompletedLevelCount());
	}
}
