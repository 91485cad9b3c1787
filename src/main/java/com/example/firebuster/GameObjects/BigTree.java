/*
 * Tree sprite that soaks up drops. On each update it tests every live drop against an inner hit
 * box. Drops that hit are returned to the shared DropStack, and every fifth hit shows a particle
 * effect at that drop's centre.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BigTree extends Sprite {

	private int dropCounter;
	private Rectangle treeRect;
	private DropStack dropStack;
	private ArrayList<Drop> dropArrayList;
	private GameScene gameScene;

	public BigTree(GameScene gameScene, float pX, float pY,
			TextureRegion pTextureRegion, DropStack dropStack,
			ArrayList<Drop> dropArrayList) {
		super(pX, pY, pTextureRegion.deepCopy());
		this.dropStack = dropStack;
		// The hit box is computed once here and is not attached, so it does not follow the sprite
		// if the sprite moves. For a 130x130 sprite at (100, 200), the box starts at (110, 221.7)
		// and is 78x78.
		treeRect = new Rectangle(getX() + getWidth() / 13, getY()
				+ getHeight() / 6, getWidth() * 0.6f, getHeight() * 0.6f);
		this.dropArrayList = dropArrayList;
		gameScene.attachChild(BigTree.this);
		this.gameScene = gameScene;

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		for (int i = 0; i < dropArrayList.size(); i++) {

			// Only the drop's top-left corner is tested, not its whole area.
			if (treeRect.contains(dropArrayList.get(i).getX(), dropArrayList
					.get(i).getY())) {

				dropCounter++;
				if (dropCounter == 5) {
					gameScene.applyParticleEffect(dropArrayList.get(i).getX()
							+ (dropArrayList.get(i).getWidth() / 2), dropArrayList
							.get(i).getY()
							+ (dropArrayList.get(i).getHeight() / 2));
					dropCounter = 0;
				}

				Drop drop = dropArrayList.get(i);
				// The i-- keeps the loop on the element that shifts into slot i after the removal.
				dropArrayList.remove(i--);
				dropStack.putDrop(drop);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
