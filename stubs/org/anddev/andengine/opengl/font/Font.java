package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's Font: a typeface at a size and colour on its atlas, measured with the
 * platform's Paint.
 */
public class Font {

	private final BitmapTextureAtlas mTexture;
	private final Paint mPaint = new Paint();

	public Font(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getStringWidth(String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		return mPaint.getTextSize();
	}
}
