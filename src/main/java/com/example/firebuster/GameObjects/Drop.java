/*
 * Pooled drop sprite whose movement comes from a direction angle in degrees. applyMovement turns
 * the angle into a constant velocity through a PhysicsHandler. setScale stretches the sprite to
 * suit that direction. The flags and the last-couple field hold per-flight state, which
 * DropStack.putDrop resets.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.common.Constants;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Drop extends Sprite {

	private boolean isActive = false;
	private boolean isCollied = false;
	private Couple lastColliedCouple = null;
	/**
	 * Direction code, with y growing downward: 0 is up, 90 right, 180 down and 270 left; the
	 * diagonal codes are handled in applyMovement. Any other value, such as the 500 the pool uses,
	 * registers no movement.
	 */
	private float angle;
	private PhysicsHandler physicsHandler;

	public Drop(float x, float y, TextureRegion textureRegion,
			DropStack dropStack, String pDirection, float pAngle,
			ArrayList<Drop> dropArrayList) {
		super(x, y, textureRegion);
		setZIndex(3);
		this.angle = pAngle;
		physicsHandler = new PhysicsHandler(this);
		setCullingEnabled(false);

	}

	/**
	 * Each call registers the handler again. A drop that is already moving must have its update
	 * handlers cleared first, as Couple does before calling this.
	 */
	public void applyMovement() {
		if (angle == 90) {
			physicsHandler.setVelocity(Constants.dropSpeedX, 0);
			registerUpdateHandler(physicsHandler);

		} else if (angle == 270) {
			physicsHandler.setVelocity(-Constants.dropSpeedX, 0);
			registerUpdateHandler(physicsHandler);
		} else if (angle == 0) {
			physicsHandler.setVelocity(0, -Constants.dropSpeedY);
			registerUpdateHandler(physicsHandler);
		} else if (angle == 180) {
			physicsHandler.setVelocity(0, Constants.dropSpeedY);
			registerUpdateHandler(physicsHandler);
		}

		else if (angle == 45) {
			physicsHandler.setVelocity(-Constants.dropSpeedX, Constants.dropSpeedY);
			registerUpdateHandler(physicsHandler);
		} else if (angle == 315) {
			physicsHandler.setVelocity(Constants.dropSpeedX, Constants.dropSpeedY);
			registerUpdateHandler(physicsHandler);
		} else if (angle == 135) {
			physicsHandler.setVelocity(-Constants.dropSpeedX, -Constants.dropSpeedY);
			registerUpdateHandler(physicsHandler);
		} else if (angle == 225) {
			physicsHandler.setVelocity(Constants.dropSpeedX, -Constants.dropSpeedY);
			registerUpdateHandler(physicsHandler);
		}
	}

	public void setScale() {

		if (getAngle() == 90 || getAngle() == 270) {
			setScaleX(1.5f);
			setScaleY(1.2f);
		} else if (getAngle() == 0 || getAngle() == 180) {
			// Vertical drops get an x scale that depends on width. For a 20 px drop and an 800 px
			// camera width, this gives 0.8 + 0.025 = 0.825, which times 1.2 is 0.99. Diagonal
			// angles leave the scale unchanged.
			float scaleX = 0.8f + this.getWidth() / Constants.CAMERA_WIDTH;
			setScaleX(1.2f * scaleX);
			setScaleY(1.5f);

		}

	}

	public Couple getLastColliedCouple() {
		return lastColliedCouple;
	}

	public void setLastColliedCouple(Couple lastColliedCouple) {
		this.lastColliedCouple = lastColliedCouple;
	}

	public boolean isCollied() {
		return isCollied;
	}

	public void setCollied(boolean isCollied) {
		this.isCollied = isCollied;
	}


	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public void setDirection(String pDirection) {
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public PhysicsHandler getPhysicsHandler() {
		return physicsHandler;
	}

}
