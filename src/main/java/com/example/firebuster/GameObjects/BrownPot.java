/*
 * Pot sprite that works like BlackPot but is pushed vertically. It absorbs overlapping drops into
 * the DropStack and shows a particle effect on every fifth hit. The first vertically moving drop
 * shifts it 75 pixels, and this happens only once.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.MoveByModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BrownPot extends Sprite {

	private int dropCounter;
	private boolean isMoved = false;
	private DropStack dropStack;
	private ArrayList<Drop> dropArrayList;
	private GameScene gameScene;

	public BrownPot(GameScene gameScene, float pX, float pY,
			TextureRegion pTextureRegion, DropStack dropStack,
			ArrayList<Drop> dropArrayList) {
		super(pX, pY, pTextureRegion.deepCopy());
		this.dropStack = dropStack;
		this.dropArrayList = dropArrayList;
		gameScene.attachChild(this);
		this.gameScene = gameScene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		for (int i = 0; i < dropArrayList.size(); i++) {

			if (collidesWith(dropArrayList.get(i))) {

				dropCounter++;
				if (dropCounter == 5) {
					gameScene.applyParticleEffect(dropArrayList.get(i).getX()
							+ (dropArrayList.get(i).getWidth() / 2), dropArrayList
							.get(i).getY()
							+ (dropArrayList.get(i).getHeight() / 2));
					dropCounter = 0;
				}
				// Angle 0 gives the drop a negative y velocity, which is upward on screen, so the
				// pot moves -75 on y in 0.1 s. Angle 180 moves the drop down, and the pot moves
				// +75. Horizontal and diagonal hits leave isMoved false.
				if (!isMoved) {

					if (dropArrayList.get(i).getAngle() == 0) {

						MoveByModifier moveByModifier = new MoveByModifier(0.1f,
								0, -75);
						registerEntityModifier(moveByModifier);
						isMoved = true;

					} else if (dropArrayList.get(i).getAngle() == 180) {
						MoveByModifier moveByModifier = new MoveByModifier(0.1f,
								0, 75);
						registerEntityModifier(moveByModifier);
						isMoved = true;
					}

				}
				Drop drop = dropArrayList.get(i);
				dropArrayList.remove(i--);
				dropStack.putDrop(drop);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
