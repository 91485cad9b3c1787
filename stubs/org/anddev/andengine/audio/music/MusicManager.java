package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's MusicManager: holds the music made for the engine.
 */
public class MusicManager {

	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(Music pMusic) {
		mMusics.add(pMusic);
	}
}
