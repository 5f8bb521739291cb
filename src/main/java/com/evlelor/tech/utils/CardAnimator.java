/*
 * Holds per-lesson drag data keyed by card id: valueMap gives each card's partner, placedImages
 * the picture left on the cell, and cardSounds with soundDelays the sounds to chain.
 * DragableImageView reads these when a drop lands. startDrag and endDrag forward to the attached
 * DragLayer, so attachDragLayer must come before any drag.
 */
package com.evlelor.tech.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.evlelor.tech.iq_brain_trainer.lib.MatchLesson;

import java.util.HashMap;

import ui.DropTarget;

/**
 * The drag controller of a lesson: which card's partner is which, the image a placed card
 * leaves on its cell, and the sounds a card plays when it is placed.
 */
public class CardAnimator {
	public static final int DRAG_ACTION = 0;

	public final MatchLesson lesson;
	public DragLayer dragLayer;
	public Integer defaultBackground;
	public HashMap<Integer, Integer> valueMap = new HashMap<Integer, Integer>();
	public final HashMap<Integer, Integer> placedImages = new HashMap<Integer, Integer>();
	public final HashMap<Integer, Integer[]> cardSounds = new HashMap<Integer, Integer[]>();
	public final HashMap<Integer, Long> soundDelays = new HashMap<Integer, Long>();
	/**
	 * Created on the thread that builds the animator, and posts each next sound to that thread's
	 * looper.
	 */
	public final Handler handler = new Handler();
	public DropTarget dragSource;

	public CardAnimator(MatchLesson lesson) {
		this.lesson = lesson;
	}

	public void attachDragLayer(DragLayer dragLayer) {
		this.dragLayer = dragLayer;
	}

	public void setDefaultBackground(int resId) {
		defaultBackground = resId;
	}

	/**
	 * The background of a cell that holds its card.
	 */
	public Integer getDefaultBackground() {
		return defaultBackground;
	}

	/**
	 * card -> the partner it is placed on.
	 */
	public void setValueMap(HashMap<Integer, Integer> valueMap) {
		this.valueMap = valueMap;
	}

	/**
	 * The partner of a card; a card without one is its own partner.
	 */
	public int getPartner(int card) {
		Integer partner = valueMap.get(card);
		// A card whose id already equals its cell's id therefore matches without a map entry.
		return partner == null ? card : partner;
	}

	public void placeCard(int card, int image) {
		placedImages.put(card, image);
	}

	/**
	 * The image a card leaves on its cell: the one given to placeCard, else the card itself.
	 */
	public int getPlacedImage(int card) {
		Integer image = placedImages.get(card);
		return image == null ? card : image;
	}

	/**
	 * The sounds the card plays when it is placed, one after another, delayMs apart.
	 */
	public void animateCards(int card, Integer[] sounds, long delayMs) {
		cardSounds.put(card, sounds);
		soundDelays.put(card, delayMs);
	}

	public void playSounds(int card) {
		Integer[] sounds = cardSounds.get(card);
		if (sounds != null)
			playSound(sounds, 0, soundDelays.get(card));
	}

	/**
	 * Plays sounds[index] through the lesson's GameController, waits delayMs after it completes,
	 * then recurses with index + 1. With three sounds and 500 ms, each starts half a second after
	 * the last one ends. If the controller cannot create a player, the chain stops at that sound.
	 */
	public void playSound(final Integer[] sounds, final int index, final long delayMs) {
		if (index >= sounds.length)
			return;
		MediaPlayer player = lesson.config.controller.play(sounds[index]);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							playSound(sounds, index + 1, delayMs);
						}
					}, delayMs);
				}
			});
		}
	}

	public void startDrag(View view, DropTarget source, Object dragInfo, int dragAction) {
		dragSource = source;
		dragLayer.startDrag(view);
	}

	public void endDrag() {
		dragSource = null;
		dragLayer.endDrag();
	}
}
