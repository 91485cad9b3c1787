package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's MoveByModifier: moves its entity by x and y, evenly over its duration.
 */
public class MoveByModifier implements IEntityModifier {

	private final float mDuration;
	private final float mMoveX;
	private final float mMoveY;
	private float mSecondsElapsed;

	public MoveByModifier(float pDuration, float pMoveX, float pMoveY) {
		mDuration = pDuration;
		mMoveX = pMoveX;
		mMoveY = pMoveY;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		final float step = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += step;
		pEntity.setPosition(pEntity.getX() + mMoveX * step / mDuration, pEntity.getY() + mMoveY * step / mDuration);
		return mSecondsElapsed >= mDuration;
	}
}
