package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's VelocityInitializer: holds the range a particle's velocity is drawn
 * from.
 */
public class VelocityInitializer implements IParticleInitializer {

	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}
}
