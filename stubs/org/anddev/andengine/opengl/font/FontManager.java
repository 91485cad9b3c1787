package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's FontManager: holds the fonts loaded into the engine.
 */
public class FontManager {

	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public synchronized void loadFont(Font pFont) {
		mFontsLoaded.add(pFont);
	}
}
