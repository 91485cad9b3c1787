package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's ExpireModifier: holds how long a particle lives.
 */
public class ExpireModifier implements IParticleModifier {

	private final float mLifeTime;

	public ExpireModifier(float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
