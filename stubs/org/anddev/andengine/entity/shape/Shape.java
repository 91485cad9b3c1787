package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's rectangular shapes: a width and height, hit-tested on the axis-aligned
 * box of position and size, scaled about its centre. A touch is not handled unless a subclass
 * says so.
 */
public abstract class Shape extends Entity implements Scene.ITouchArea {

	private final float mWidth;
	private final float mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	private float getCenterX() {
		return getX() + mWidth / 2;
	}

	private float getCenterY() {
		return getY() + mHeight / 2;
	}

	private float getHalfScaledWidth() {
		return Math.abs(mWidth * getScaleX()) / 2;
	}

	private float getHalfScaledHeight() {
		return Math.abs(mHeight * getScaleY()) / 2;
	}

	@Override
	public boolean contains(float pX, float pY) {
		// Rotation is ignored, so a rotated shape is hit-tested on its unrotated box, whereas
		// AndEngine tests against the shape's transformed corners.
		return Math.abs(pX - getCenterX()) <= getHalfScaledWidth() && Math.abs(pY - getCenterY()) <= getHalfScaledHeight();
	}

	public boolean collidesWith(Shape pOther) {
		return Math.abs(getCenterX() - pOther.getCenterX()) < getHalfScaledWidth() + pOther.getHalfScaledWidth()
				&& Math.abs(getCenterY() - pOther.getCenterY()) < getHalfScaledHeight() + pOther.getHalfScaledHeight();
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		// Only the position is subtracted, ignoring scale and rotation, unlike AndEngine, which
		// undoes the shape's whole transform.
		return new float[] { pX - getX(), pY - getY() };
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
