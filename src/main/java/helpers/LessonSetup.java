/*
 * Points the activity's volume keys at STREAM_MUSIC, the stream MediaPlayer uses by default.
 */
package helpers;

import android.media.AudioManager;

import com.evlelor.tech.iq_brain_trainer.lib.MatchLesson;

/**
 * Prepares a lesson's window: its volume keys set the volume of the lesson's sounds.
 */
public class LessonSetup {
	public LessonSetup(MatchLesson lesson) {
		lesson.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
}
