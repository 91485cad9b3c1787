package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's IParticleInitializer: what sets up each new particle.
 */
public interface IParticleInitializer {
}
