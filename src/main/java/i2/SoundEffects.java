/*
 * Plays short menu sounds through a fresh MediaPlayer each time, gated by a static soundOn flag
 * shared by every instance. The constructor loads the flag from the given preferences and keeps
 * them statically, so setSoundOn can save changes even when called statically. Before any instance
 * exists, setSoundOn changes only the in-memory flag.
 */
package i2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.evlelor.edu.lib.R;

/**
 * The click sounds of the menus. Whether they play is one setting for the whole app, kept with
 * the other settings.
 */
public class SoundEffects {
	public static final String SOUND_KEY = "sound_on";
	public static boolean soundOn = true;
	public static SharedPreferences preferences;

	public final Context context;

	public SoundEffects(Context context, SharedPreferences settings) {
		this.context = context;
		preferences = settings;
		soundOn = settings.getBoolean(SOUND_KEY, true);
	}

	public static boolean isSoundOn() {
		return soundOn;
	}

	public static void enableSound() {
		setSoundOn(true);
	}

	public static void disableSound() {
		setSoundOn(false);
	}

	public static void setSoundOn(boolean on) {
		soundOn = on;
		if (preferences != null)
			preferences.edit().putBoolean(SOUND_KEY, on).apply();
	}

	public void playClick() {
		play(R.raw.click);
	}

	public void playTap() {
		play(R.raw.tap);
	}

	public void playSelect() {
		play(R.raw.select);
	}

	/**
	 * Plays the sound once, unless sound is off; the player is freed when it ends.
	 */
	public void play(int soundId) {
		if (!soundOn)
			return;
		// A new player per call lets quick taps overlap. Each player frees itself on completion,
		// and a null from create plays nothing.
		MediaPlayer player = MediaPlayer.create(context, soundId);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
	}
}
