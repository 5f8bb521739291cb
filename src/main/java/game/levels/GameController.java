/*
 * Owns the single lesson MediaPlayer. play always stops and releases the previous player first,
 * and playingId records which sound is current, so stopSound and finishCelebration act only on
 * their own sound. The menu music stays with ProgressManager; pauseAudio and stopAudio just
 * forward to it.
 */
package game.levels;

import android.media.MediaPlayer;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.ProgressManager;

/**
 * The sounds of a lesson. One lesson sound plays at a time: a new one stops the one before. The
 * audio that the lesson pauses and stops is the menu music, which goes on playing while a lesson
 * opens.
 */
public class GameController {
	public final ProgressManager manager;
	public MediaPlayer player;
	public Integer playingId;

	public GameController(ProgressManager manager) {
		this.manager = manager;
	}

	public MediaPlayer play(int soundId) {
		stopPlayer();
		player = MediaPlayer.create(manager.context, soundId);
		// Set even when create fails and returns null; the caller then gets null.
		playingId = soundId;
		if (player != null)
			player.start();
		return player;
	}

	public void stopPlayer() {
		if (player != null) {
			try {
				player.stop();
				player.release();
			} catch (IllegalStateException released) {
				// a completion listener of the lesson has released it already
			}
			player = null;
			playingId = null;
		}
	}

	public void onTimeUp() {
		play(R.raw.time_up);
	}

	public void onItemClick() {
		manager.soundEffects.playTap();
	}

	public void onBackClick() {
		manager.soundEffects.playClick();
	}

	public void celebrate() {
		play(R.raw.celebrate);
	}

	/**
	 * Frees the celebration's player once it has played to its end.
	 */
	public void finishCelebration() {
		final MediaPlayer celebration = player;
		if (celebration != null) {
			celebration.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// A sound started after the celebration has replaced player, so it is left
					// alone.
					if (player == celebration)
						stopPlayer();
				}
			});
		}
	}

	public void pauseAudio() {
		manager.pauseMusic();
	}

	/**
	 * Stops the music without switching it off: the menus start it again.
	 */
	public void stopAudio() {
		manager.releaseMusic();
	}

	/**
	 * Stops the lesson sound only if it is the given one.
	 */
	public void stopSound(Integer soundId) {
		// soundId must not be null, or equals is called on null.
		if (soundId.equals(playingId))
			stopPlayer();
	}

	public MediaPlayer getMediaPlayer() {
		return player;
	}
}
