package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's TextureManager: holds the atlases loaded into the engine.
 */
public class TextureManager {

	private final ArrayList<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<BitmapTextureAtlas>();

	public synchronized boolean loadTexture(BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
