/*
 * Keeps the app's progress, settings and purchase flag in the "progress" preferences file, and
 * owns the menu music player. SoundEffects and StringResolver share that same file. getInstance
 * keeps one manager per application context. Stars, unlocked levels and finished lessons are read
 * from the preferences on each call, so writers and readers share no other state.
 */
package com.evlelor.tech.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.general.utils.StringResolver;

import java.util.ArrayList;
import java.util.List;

import billing.Store;
import game.levels.GameController;
import i2.SoundEffects;

/**
 * Progress, settings and purchase state of the app, kept in SharedPreferences, and the music
 * that plays in the menus.
 */
public class ProgressManager {
	public enum Lesson {
		ABC_MATH(1), ANIMALS_WORLD(2), BASIC_SKILLS(3), ADVANCED_SKILLS(4), ADS_TYPE(0);

		private final int value;

		Lesson(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * While unpaid, only the first FREE_QUESTIONS questions of each level open.
	 */
	public static final int FREE_QUESTIONS = 6;

	public static ProgressManager instance;

	public final Context context;
	public final SharedPreferences preferences;
	public final SoundEffects soundEffects;
	public final StringResolver flagAdapter;
	public final GameController controller;
	public MediaPlayer music;
	public boolean purchased;
	public boolean billingEnabled;

	/**
	 * One manager for the application.
	 */
	public static ProgressManager getInstance(Context context) {
		Context application = context.getApplicationContext();
		// Built again when called with another application context, so each manager holds the
		// application's context.
		if (instance == null || instance.context != application)
			instance = new ProgressManager(application);
		return instance;
	}

	public ProgressManager(Context context) {
		this.context = context;
		// The preferences must exist before SoundEffects and StringResolver, which read them in
		// their constructors.
		preferences = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
		soundEffects = new SoundEffects(context, preferences);
		flagAdapter = new StringResolver(context, preferences);
		controller = new GameController(this);
		restorePurchases();
	}

	public static String questionKey(Lesson lesson, int level, int question) {
		// Uses the enum constant's name: ANIMALS_WORLD, level 2, question 5 gives
		// stars_ANIMALS_WORLD_2_5, so renaming a constant leaves its saved stars under the old
		// key.
		return "stars_" + lesson + "_" + level + "_" + question;
	}

	public void saveStars(Lesson lesson, int level, int question, int stars) {
		preferences.edit().putInt(questionKey(lesson, level, question), stars).apply();
	}

	public int getQuestionStars(Lesson lesson, int level, int question) {
		return preferences.getInt(questionKey(lesson, level, question), 0);
	}

	public boolean isQuestionDone(Lesson lesson, int level, int question) {
		return getQuestionStars(lesson, level, question) > 0;
	}

	/**
	 * True for a question that the purchase locks: past the free ones while unpaid.
	 */
	public boolean shouldShowAd(Lesson lesson, int level, int question) {
		// Only the question number counts: while unpaid, question 7 is locked and question 6 is
		// open, in any lesson or level.
		return showsAds() && question > FREE_QUESTIONS;
	}

	public void unlockLevel(Lesson lesson, int level) {
		String key = "level_" + lesson;
		// The stored value is the highest open level, 1 by default. Finishing level 2 while 2 is
		// stored opens 3, and finishing an earlier level never lowers it.
		if (preferences.getInt(key, 1) <= level)
			preferences.edit().putInt(key, level + 1).apply();
	}

	public void markLessonFinished(Lesson lesson) {
		preferences.edit().putBoolean("finished_" + lesson, true).apply();
	}

	public List<Lesson> getFinishedLessons() {
		List<Lesson> finished = new ArrayList<Lesson>();
		// Lessons come in enum order, and ADS_TYPE is counted like any other lesson if it was
		// marked.
		for (Lesson lesson : Lesson.values()) {
			if (preferences.getBoolean("finished_" + lesson, false))
				finished.add(lesson);
		}
		return finished;
	}

	public int getCompletedLevelCount() {
		return getFinishedLessons().size();
	}

	public boolean isTimerOn() {
		return preferences.getBoolean("timer_on", false);
	}

	public void setTimerOn(boolean on) {
		preferences.edit().putBoolean("timer_on", on).apply();
	}

	public boolean isMusicOn() {
		return preferences.getBoolean("music_on", true);
	}

	/**
	 * Starts the music, or goes on with it; remember also keeps the music switched on.
	 */
	public void playMusic(boolean remember) {
		if (remember)
			preferences.edit().putBoolean("music_on", true).apply();
		// The player is made once and loops. MediaPlayer.create returns null when it fails, and
		// then there is no music.
		if (music == null) {
			music = MediaPlayer.create(context, R.raw.music);
			if (music == null)
				return;
			music.setLooping(true);
		}
		// Resumes a paused player where it stopped; after releaseMusic, a new player starts from
		// the beginning.
		if (!music.isPlaying())
			music.start();
	}

	/**
	 * Switches the music off and keeps it off.
	 */
	public void stopMusic() {
		preferences.edit().putBoolean("music_on", false).apply();
		releaseMusic();
	}

	public void pauseMusic() {
		if (music != null && music.isPlaying())
			music.pause();
	}

	public void releaseMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}

	public boolean isAnimationDisabled() {
		// False when the system animator duration scale is zero, as when animations are turned off
		// in developer options.
		return !ValueAnimator.areAnimatorsEnabled();
	}

	/**
	 * Nothing is cached: levels and their texts are read when they are shown.
	 */
	public void clearLevelTextsCaches() {
	}

	public void clearLevelListCache() {
	}

	/**
	 * Stars are kept per question and never expire, so there is nothing to refresh.
	 */
	public void refreshMonthlyStars() {
	}

	public void onSectionsOpened() {
	}

	/**
	 * Progress is read from the preferences on each use, so it is always loaded.
	 */
	public void load() {
	}

	public void restorePurchases() {
		// Read at construction and again whenever this is called.
		purchased = Store.isPurchased();
	}

	public boolean showsAds() {
		return !purchased;
	}

	public boolean isBillingAvailable() {
		return Store.isBillingAvailable();
	}

	public void setBillingEnabled(boolean enabled) {
		billingEnabled = enabled;
	}
}
