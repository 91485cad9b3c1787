/*
 * Fixed pool of 150 drops. All are created, hidden and attached to the scene up front, so during
 * play drops only move between this stack and the active drop list.
 */
package com.example.firebuster.GameObjects;

import java.util.ArrayList;
import java.util.Stack;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DropStack {

	private Stack<Drop> dropList;

	public DropStack(Scene scene, TextureRegion textureRegion,
			ArrayList<Drop> dropArrayList) {
		dropList = new Stack<Drop>();
		for (int i = 0; i < 150; i++) {
			Drop drop = new Drop(0, 0, textureRegion, this, "No", 500,
					dropArrayList);
			drop.setVisible(false);
			drop.setActive(false);
			dropList.push(drop);
			scene.attachChild(drop);
		}
	}

	public Stack<Drop> getDropList() {
		return dropList;
	}

	public void setDropList(Stack<Drop> dropList) {
		this.dropList = dropList;
	}

	public Drop takeDrop() {
		if (dropList.empty()) {
			// When the pool is empty this returns null, so callers must handle a null drop.
			return null;
		} else {
			return dropList.pop();
		}

	}

	public void putDrop(Drop drop) {
		drop.setPosition(0, 0);
		drop.setRotation(0);
		drop.setDirection("No");
		drop.setScale(1);
		// 500 matches the constructor's angle and is outside every direction applyMovement
		// handles. A reused drop therefore stays still until it is given a real angle.
		drop.setAngle(500);
		drop.clearUpdateHandlers();
		dropList.push(drop);
		drop.setCollied(false);
		drop.setVisible(false);
		drop.setActive(false);
		drop.setLastColliedCouple(null);
		drop.setCullingEnabled(false);

	}

}
