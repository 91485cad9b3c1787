/*
 * Animated cactus that grows as drops reach it. Each drop whose centre falls inside the sprite
 * goes back to the DropStack. Every fifth such drop shows a particle effect, and every fifteenth
 * advances the animation by one frame. Once past frame 6, the cactus adds one to
 * Constants.cactusAliveCounter, plays its sound if sound is on, and detaches itself on a later
 * update.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Cactus extends AnimatedSprite {

	private int dropCounter;
	private int particleDropCounter;
	private boolean isCactusAlive = false;
	private ArrayList<Drop> dropArrayList;
	private DropStack dropStack;
	private FireBuster fireBuster;
	private AudioManager audioManager;
	private GameScene gameScene;
	private int firstFrameIndex;
	private int lastFrameIndex;

	public Cactus(GameScene gameScene, float pX, float pY,
			TiledTextureRegion pTextureRegion, DropStack dropStack,
			ArrayList<Drop> dropArrayList, FireBuster fireBuster,
			AudioManager audioManager) {
		super(pX, pY, pTextureRegion.deepCopy());
		this.dropArrayList = dropArrayList;
		this.dropStack = dropStack;
		gameScene.attachChild(this);
		this.fireBuster = fireBuster;
		this.audioManager = audioManager;
		this.gameScene = gameScene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		for (int i = 0; i < dropArrayList.size(); i++) {

			Drop drop = dropArrayList.get(i);
			// Unlike BigTree, this test uses the drop's centre point.
			if (contains(drop.getX() + drop.getWidth() / 2, drop.getY()
					+ drop.getHeight() / 2)) {
				particleDropCounter++;
				
				if (particleDropCounter == 5) {
					gameScene.applyParticleEffect(dropArrayList.get(i).getX()
							+ (dropArrayList.get(i).getWidth() / 2), dropArrayList
							.get(i).getY()
							+ (dropArrayList.get(i).getHeight() / 2));
					particleDropCounter = 0;
				}
				dropArrayList.remove(i--);
				dropStack.putDrop(drop);
				dropCounter++;

				// Every 15 drops advance the cactus one animation frame
				if (dropCounter % 15 == 0) {
					// Each step plays two 50 ms frames, from the previous end frame to the next,
					// without looping, so the sprite rests on the new frame. Trace: drops 15, 30,
					// and so on up to 105 give steps 0→1 through 6→7. At the 105th drop
					// lastFrameIndex reaches 7 and the cactus counts as alive, so the tiled
					// texture needs frames 0 to 7.
					firstFrameIndex = lastFrameIndex;
					lastFrameIndex++;
					long[] frameDurations = new long[] { 50, 50 };
					animate(frameDurations, firstFrameIndex, lastFrameIndex,
							false);
					if (lastFrameIndex > 6) {
						isCactusAlive = true;
						Constants.cactusAliveCounter++;
						// Detaching is deferred to a later update instead of happening while the
						// scene updates its children; it is queued once, by the drop that saves it.
						fireBuster.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								if (Constants.soundOn) {
									audioManager.cactusMusic.play();
								}
								detachSelf();
							}
						});
					}

				}
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
