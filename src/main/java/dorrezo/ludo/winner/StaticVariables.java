/*
 * Creates one SoundPool on the first call and keeps it in a static field, so every screen plays
 * through the same pool.
 */
package dorrezo.ludo.winner;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Holds the game's one SoundPool, shared by every screen.
 */
public class StaticVariables {
	static SoundPool soundPool;

	/**
	 * Called as each screen starts; the pool is created by the first call only.
	 */
	public static void initSoundPool(Context context) {
		if (soundPool == null) {
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		}
	}
}
