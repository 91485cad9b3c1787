package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: the two filtering presets the game names.
 */
public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean mBilinearPremultipliedAlpha;

	private TextureOptions(boolean pBilinearPremultipliedAlpha) {
		mBilinearPremultipliedAlpha = pBilinearPremultipliedAlpha;
	}
}
