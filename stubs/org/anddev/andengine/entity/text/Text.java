package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/**
 * Stand-in for AndEngine's Text: a shape that holds its string, sized by its font. It draws
 * nothing.
 */
public class Text extends Shape {

	private final String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mText = pText;
	}

	public String getText() {
		return mText;
	}
}
