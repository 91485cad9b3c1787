package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's particle ScaleModifier: holds the scale a particle grows from and to,
 * and when in its life.
 */
public class ScaleModifier implements IParticleModifier {

	private final float mFromScale;
	private final float mToScale;
	private final float mFromTime;
	private final float mToTime;

	public ScaleModifier(float pFromScale, float pToScale, float pFromTime, float pToTime) {
		mFromScale = pFromScale;
		mToScale = pToScale;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}
}
