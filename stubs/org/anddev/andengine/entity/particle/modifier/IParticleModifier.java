package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's IParticleModifier: what changes a particle over its life.
 */
public interface IParticleModifier {
}
