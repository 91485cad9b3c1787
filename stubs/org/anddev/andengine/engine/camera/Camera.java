package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: holds the visible area it is given.
 */
public class Camera {

	private final float mMinX;
	private final float mMinY;
	private final float mWidth;
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
