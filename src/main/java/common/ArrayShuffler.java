/*
 * Random helpers over one shared Random.
 */
package common;

import java.util.Random;

public class ArrayShuffler {
	public static final Random random = new Random();

	/**
	 * Both bounds are inclusive: randomInt(1, 3) gives 1, 2 or 3.
	 */
	public static int randomInt(int min, int max) {
		// max must be at least min; otherwise the bound is not positive and nextInt throws.
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Fisher-Yates shuffle of the array in place.
	 */
	public static void shuffle(Integer[] values) {
		for (int i = values.length - 1; i > 0; i--) {
			// j is drawn from 0..i, including i itself; an array of length 0 or 1 is left
			// unchanged.
			int j = random.nextInt(i + 1);
			Integer tmp = values[i];
			values[i] = values[j];
			values[j] = tmp;
		}
	}
}
