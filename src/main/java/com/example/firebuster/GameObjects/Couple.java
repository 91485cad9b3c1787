/*
 * Rotatable sprite that redirects or absorbs drops. Each tap turns it a quarter turn. On every
 * update, each drop touching its inner box is either returned to the DropStack or turned 90
 * degrees and relaunched from one of the sprite's edges. Which of these happens depends on the
 * sprite's rotation (0, 90, 180 or 270) and the drop's direction angle, and diagonal drops are
 * always absorbed. A redirected drop records this Couple, and this Couple then ignores that drop.
 */
package com.example.firebuster.GameObjects;

import com.example.firebuster.scene.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Couple extends Sprite {

	private DropStack dropStack;
	private ArrayList<Drop> dropArrayList;
	private Rectangle coupleRect;

	public Couple(GameScene gameScene, float pX, float pY,
			TextureRegion pTextureRegion, DropStack dropStack,
			ArrayList<Drop> dropArrayList) {
		super(pX, pY, pTextureRegion.deepCopy());
		setZIndex(4);
		this.dropStack = dropStack;
		this.dropArrayList = dropArrayList;

		// The collision box covers a quarter of the sprite's area and is offset 22 px from its
		// top-left. It is fixed at construction, so it neither moves nor rotates with the sprite.
		coupleRect = new Rectangle(getX()+22, getY()+22, getWidth() / 2,
				getHeight() / 2);
		gameScene.attachChild(Couple.this);
		gameScene.registerTouchArea(this);

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		for (int i = 0; i < dropArrayList.size(); i++) {

			Drop drop = dropArrayList.get(i);
			if (coupleRect.collidesWith(drop)) {

				// A freshly redirected drop is placed at the sprite's edge and can still overlap
				// the box on the next frame. Skipping the Couple that turned it stops that drop
				// from being handled twice.
				if (drop.getLastColliedCouple() != Couple.this) {

					// Diagonal drops are absorbed; straight drops are redirected depending on rotation
					if (drop.getAngle() != 45 && drop.getAngle() != 135
							&& drop.getAngle() != 225 && drop.getAngle() != 315) {

						// At rotation 0, drops moving right (90) or down (180) are absorbed. An
						// upward drop (0) leaves to the right, and a leftward drop (270) leaves
						// downward. Each new position adds up to 5 px of random offset along the
						// exit edge.
						if (getRotation() == 0) {

							if (drop.getAngle() == 90 || drop.getAngle() == 180) {
								dropArrayList.remove(i--);
								dropStack.putDrop(drop);

							} else if (drop.getAngle() == 0) {

								drop.setPosition(getX() + getWidth() / 1.2f,
										(float) (getY() + getHeight() / 6 + Math.random() * 5));
								// The handlers are cleared first because applyMovement registers
								// the same PhysicsHandler again. setScale comes after setAngle
								// because it picks the scale from the new angle.
								drop.clearUpdateHandlers();
								drop.setAngle(90);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							} else if (drop.getAngle() == 270) {
								drop.setPosition((float) (getX() + getWidth()
										/ 6 + Math.random() * 5), getY()
										+ getHeight() / 1.2f);
								drop.clearUpdateHandlers();
								drop.setAngle(180);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							}

						} else if (getRotation() == 90) {

							// At rotation 90, left (270) and down (180) drops are absorbed. An up
							// drop (0) turns left, and a right drop (90) turns down.
							if (drop.getAngle() == 270 || drop.getAngle() == 180) {
								dropArrayList.remove(i--);
								dropStack.putDrop(drop);

							} else if (drop.getAngle() == 0) {

								drop.setPosition(getX(),
										(float) (getY() + getHeight() / 6 + Math
												.random() * 5));
								drop.clearUpdateHandlers();
								drop.setAngle(270);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							} else if (drop.getAngle() == 90) {
								drop.setPosition((float) (getX() + getWidth()
										/ 4 + Math.random() * 5), getY()
										+ getHeight());
								drop.clearUpdateHandlers();
								drop.setAngle(180);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							}

						}

						else if (getRotation() == 180) {

							// At rotation 180, up (0) and left (270) drops are absorbed. A right
							// drop (90) turns up, and a down drop (180) turns left.
							if (drop.getAngle() == 0 || drop.getAngle() == 270) {
								dropArrayList.remove(i--);
								dropStack.putDrop(drop);

							} else if (drop.getAngle() == 90) {
								drop.setLastColliedCouple(Couple.this);
								drop.setPosition((float) (getX() + getWidth()
										/ 3 + Math.random() * 5), getY());
								drop.clearUpdateHandlers();
								drop.setAngle(0);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							} else if (drop.getAngle() == 180) {
								drop.setPosition(getX(),
										(float) (getY() + getHeight() / 3 + Math
												.random() * 5));
								drop.clearUpdateHandlers();
								drop.setAngle(270);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							}

						}

						else if (getRotation() == 270) {

							// At rotation 270, right (90) and up (0) drops are absorbed. A down
							// drop (180) turns right, and a left drop (270) turns up.
							if (drop.getAngle() == 90 || drop.getAngle() == 0) {
								dropArrayList.remove(i--);
								dropStack.putDrop(drop);

							} else if (drop.getAngle() == 180) {

								drop.setPosition(getX() + getWidth() / 1.2f,
										(float) (getY() + getHeight() / 3 + Math
												.random() * 5));
								drop.clearUpdateHandlers();
								drop.setAngle(90);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							} else if (drop.getAngle() == 270) {
								drop.setPosition((float) (getX() + getWidth()
										/ 5 + Math.random() * 5), getY());
								drop.clearUpdateHandlers();
								drop.setAngle(0);
								drop.applyMovement();
								drop.setScale();
								drop.setLastColliedCouple(Couple.this);

							}

						}

					} else {
						System.out.println("drop removed");
						dropArrayList.remove(i--);
						dropStack.putDrop(drop);

					}
				}

			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Rotation cycles 0, 90, 180, 270, 0, which keeps it at the exact values
			// onManagedUpdate tests. Returning true consumes the touch.
			setRotation(getRotation() + 90);
			if (getRotation() > 270) {
				setRotation(0);
			}
		}

		return true;
	}

}
