package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's IEntityModifier: changes its entity over time; onUpdate returns true
 * once it has finished, and the entity then drops it.
 */
public interface IEntityModifier {

	boolean onUpdate(float pSecondsElapsed, Entity pEntity);
}
