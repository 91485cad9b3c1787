/*
 * Builds the end-of-level screen: a centred background, three cactus icons showing how many cacti
 * survived, and previous, restart and next buttons. The constructor also records progress in the
 * activity's private preferences, keeping the best surviving-cactus count for the current level
 * and unlocking the next level. It reads the shared Constants.currentLevel and
 * Constants.cactusAliveCounter. Button taps queue a teardown of the scene on the update thread and
 * switch the activity to the level-select or game scene.
 */
package com.example.firebuster.scene;

import android.content.Context;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener  {

	private FireBuster fireBuster;
	private TextureManager textureManager;

	public GameOverScene(TextureManager textureManager, FireBuster fireBuster) {

		this.fireBuster = fireBuster;
		this.textureManager = textureManager;

		this.setUserData(Constants.GAME_OVER_SCENE);

		// x = CAMERA_WIDTH/2 - width/2 centres the background horizontally; with a camera 800 wide
		// and a region 1024 wide, x = 400 - 512 = -112, so equal strips are cut off on both sides.
		this.setBackground(new SpriteBackground(new Sprite(
				Constants.CAMERA_WIDTH/2 - textureManager.gameOverBgRegion.getWidth()/2,
				0,
				textureManager.gameOverBgRegion.deepCopy()
				)));
		
		// Three fixed slots are filled left to right: the first cactusAliveCounter slots get the
		// cactus and the rest its shadow, so 2 gives cactus, cactus, shadow; a count outside 0 to
		// 3 adds no cactus sprites.
		if (Constants.cactusAliveCounter == 3){
			createSprite(380, 352, textureManager.cactusForLevelCompletedTextureRegion);
			createSprite(480, 391, textureManager.cactusForLevelCompletedTextureRegion);
			createSprite(580, 352, textureManager.cactusForLevelCompletedTextureRegion);
		}else if(Constants.cactusAliveCounter == 2){
			createSprite(380, 352, textureManager.cactusForLevelCompletedTextureRegion);
			createSprite(480, 391, textureManager.cactusForLevelCompletedTextureRegion);
			createSprite(580, 352, textureManager.cactusShadowTextureRegion);
		}else if(Constants.cactusAliveCounter == 1){
			createSprite(380, 352, textureManager.cactusForLevelCompletedTextureRegion);
			createSprite(480, 391, textureManager.cactusShadowTextureRegion);
			createSprite(580, 352, textureManager.cactusShadowTextureRegion);
		}else if(Constants.cactusAliveCounter == 0){
			createSprite(380, 352, textureManager.cactusShadowTextureRegion);
			createSprite(480, 391, textureManager.cactusShadowTextureRegion);
			createSprite(580, 352, textureManager.cactusShadowTextureRegion);
		}
		
		// The user data string is what onAreaTouched matches on, so these names must stay in step
		// with the checks there.
		Sprite previousLevel = new Sprite(330, 469, textureManager.previousTextureRegion.deepCopy());
		previousLevel.setScale(0.75f);
		previousLevel.setUserData("previousLevel");
		this.registerTouchArea(previousLevel);
		this.attachChild(previousLevel);

		Sprite restartLevel = new Sprite(455, 469, textureManager.restartTextureRegion.deepCopy());
		restartLevel.setScale(0.75f);
		restartLevel.setUserData("restartLevel");
		this.registerTouchArea(restartLevel);
		this.attachChild(restartLevel);

		// No next button from level 24 on; parseInt throws NumberFormatException if currentLevel
		// is not a plain integer.
		if(Integer.parseInt(Constants.currentLevel) < 24){
			Sprite nextLevel = new Sprite(580, 469, textureManager.nextTextureRegion.deepCopy());
			nextLevel.setScale(0.75f);
			nextLevel.setUserData("nextLevel");
			this.registerTouchArea(nextLevel);
			this.attachChild(nextLevel);
		}

		System.out.println("cactus alived : " + Constants.cactusAliveCounter);
		
		// keep the best number of surviving cacti for this level
		int cactusForLevel = fireBuster.getPreferences(Context.MODE_PRIVATE).getInt("CactusForLevel" + Constants.currentLevel, -1);
		// The default of -1 makes a first finish with 0 cacti count as better; only a strictly
		// higher count replaces the stored value.
		if (cactusForLevel < Constants.cactusAliveCounter ) {
			fireBuster.getPreferences(Context.MODE_PRIVATE).edit().putInt(("CactusForLevel" + Constants.currentLevel), Constants.cactusAliveCounter).commit();
		}

		// The next level is unlocked every time this scene is built, whatever the cactus count;
		// finishing level 24 would give the key Level25, so that write is skipped.
		int nextlevel = Integer.parseInt(Constants.currentLevel);
		nextlevel++;
		if (nextlevel <= 24) {
			fireBuster.getPreferences(Context.MODE_PRIVATE).edit().putString(("Level"+nextlevel), "Unlocked").commit();
		}

		// the area that got the down event also receives the following move/up events
		this.setTouchAreaBindingEnabled(true);
		this.setOnAreaTouchListener(this);

	}
	
	/**
	 * Decorative sprite with no touch area; deepCopy gives each sprite its own copy of the region.
	 */
	private void createSprite(int x, int y, TextureRegion textureRegion) {
		Sprite sprite = new Sprite(x, y, textureRegion.deepCopy());
		this.attachChild(sprite);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// The cast holds because only the three button sprites are registered as touch areas.
		final Sprite sprite = (Sprite) pTouchArea;
		
		// Only the down event acts; move and up events are still consumed, because the method
		// returns true for every event.
		if (pSceneTouchEvent.isActionDown()) {
			if(sprite.getUserData().toString().equalsIgnoreCase("previousLevel")){

				clearScene();
				fireBuster.setScene(Constants.LEVEL_SELECT_SCENE);

			} else if(sprite.getUserData().toString().equalsIgnoreCase("restartLevel")){

				clearScene();
				fireBuster.setScene(Constants.GAME_SCENE);

			} else if(sprite.getUserData().toString().equalsIgnoreCase("nextLevel")){
				// currentLevel is stored as a string, so it is parsed, incremented and written
				// back, for example "7" becomes "8", before setScene runs.
				int level = Integer.parseInt(Constants.currentLevel);
				level++;
				Constants.currentLevel = level+"";

				clearScene();
				fireBuster.setScene(Constants.GAME_SCENE);

			}
		}
		
		return true;
	}
	
	/**
	 * The teardown is posted to the update thread and runs after this method returns, so setScene
	 * in onAreaTouched is called before the children, modifiers, touch areas and update handlers
	 * are actually removed.
	 */
	private void clearScene(){
		fireBuster.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

}
