package org.anddev.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler: called on every update with the seconds elapsed.
 */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
