/*
 * Holds the current language, read from and saved to the shared preferences under "language", and
 * resolves resource ids by name with a per-language suffix tried first. All the getters go through
 * find. getFlagDrawables builds the flag ids in LANGUAGES order, and selectFlag maps a chosen flag
 * id back to its language by that same position. Each has*Style check answers true for exactly one
 * language.
 */
package com.evlelor.tech.general.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Arrays;

/**
 * The selected language, and resources looked up by name for it: a name with the language's own
 * variant (name_ru) gives that, else the plain name.
 */
public class StringResolver {
	/**
	 * The order of the flag dialog; the first is the default.
	 */
	public static final String[] LANGUAGES = { "en", "ar", "he", "ru", "zh", "ja", "fr", "de", "es", "pt", "it", "tr" };

	public final Context context;
	public final SharedPreferences preferences;
	public String language;

	public StringResolver(Context context, SharedPreferences preferences) {
		this.context = context;
		this.preferences = preferences;
		// A missing setting falls back to en.
		language = preferences.getString("language", LANGUAGES[0]);
	}

	/**
	 * The id of a resource of the given type for the language, or 0 if there is none.
	 */
	public int find(String name, String type, String lang) {
		Resources res = context.getResources();
		String pkg = context.getPackageName();
		// getIdentifier answers 0 for an unknown name, so find("flag", "drawable", "ru") tries
		// flag_ru and, failing that, flag.
		int id = res.getIdentifier(name + "_" + lang, type, pkg);
		return id != 0 ? id : res.getIdentifier(name, type, pkg);
	}

	/**
	 * A drawable.
	 */
	public Integer getResId(String name) {
		return find(name, "drawable", language);
	}

	/**
	 * A raw sound, such as the word a card says.
	 */
	public Integer lookup(String key) {
		return find(key, "raw", language);
	}

	public Integer getFlagDrawable() {
		return getResId("flag");
	}

	public Integer[] getFlagDrawables() {
		Integer[] flags = new Integer[LANGUAGES.length];
		for (int i = 0; i < LANGUAGES.length; i++)
			flags[i] = find("flag", "drawable", LANGUAGES[i]);
		return flags;
	}

	public int getCurrentFlagIndex() {
		// Gives -1 when the stored language is not in LANGUAGES.
		return Arrays.asList(LANGUAGES).indexOf(language);
	}

	/**
	 * Selects and keeps the language of the flag.
	 */
	public void selectFlag(Integer flagResId) {
		// Matches by Integer equality against ids at the same positions as LANGUAGES. If two
		// languages resolve to the same id, as when both fall back to the plain name, the earlier
		// one wins. An unknown id or null leaves the language as it was.
		int index = Arrays.asList(getFlagDrawables()).indexOf(flagResId);
		if (index >= 0) {
			language = LANGUAGES[index];
			// apply writes in the background, while language changes at once for every later
			// lookup.
			preferences.edit().putString("language", language).apply();
		}
	}

	public boolean hasBackgroundStyle() {
		return "ar".equals(language);
	}

	public boolean hasBorderStyle() {
		return "he".equals(language);
	}

	public boolean hasShadowStyle() {
		return "ru".equals(language);
	}

	public boolean hasFrameStyle() {
		return "zh".equals(language);
	}

	public boolean hasGlowStyle() {
		return "ja".equals(language);
	}

	public boolean hasPatternStyle() {
		return "fr".equals(language);
	}

	public boolean hasGradientStyle() {
		return "de".equals(language);
	}

	public boolean hasOutlineStyle() {
		return "es".equals(language);
	}

	public boolean hasTintStyle() {
		return "pt".equals(language);
	}

	public boolean hasTextureStyle() {
		return "it".equals(language);
	}

	public boolean hasSparkleStyle() {
		return "tr".equals(language);
	}
}
