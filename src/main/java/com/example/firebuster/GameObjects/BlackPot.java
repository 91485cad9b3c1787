/*
 * Pot sprite that absorbs any drop overlapping its bounds. Each such drop goes back to the
 * DropStack, and every fifth hit shows a particle effect. The first horizontally moving drop to
 * hit the pot also slides it 75 pixels in that drop's direction, and this happens only once per
 * pot.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.MoveByModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlackPot extends Sprite {

	private int dropCounter;
	private boolean isMoved = false;
	private DropStack dropStack;
	private ArrayList<Drop> dropArrayList;
	private GameScene gameScene;

	public BlackPot(GameScene gameScene, float pX, float pY,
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
				// isMoved becomes true only when a horizontal drop pushes the pot, so vertical and
				// diagonal hits do not use up the push. A drop at angle 90 moves right in
				// Drop.applyMovement, so the pot slides +75 on x over 0.1 seconds. A drop at angle
				// 270 moves left, so the pot slides -75.
				if (!isMoved) {
					System.out.println(dropArrayList.get(i).getAngle());
					if (dropArrayList.get(i).getAngle() == 90) {

						MoveByModifier moveByModifier = new MoveByModifier(0.1f,
								75, 0);
						registerEntityModifier(moveByModifier);
						isMoved = true;

					} else if (dropArrayList.get(i).getAngle() == 270) {
						System.out.println("hello");
						MoveByModifier moveByModifier = new MoveByModifier(0.1f,
								-75, 0);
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
