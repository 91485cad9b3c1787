package com.example.firebuster.scene;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * class to create the instruction scene
 *
 */
public class InstructionsScene extends Scene 
	implements Scene.IOnAreaTouchListener {
	
	private FireBuster fireBuster;
	private TextureManager textureManager;
	
	private Sprite backButton;    // back button sprite
	private Sprite soundOnButton; // sound on button sprite
	private Sprite soundOffButton; // sound off button sprite
	
		/**
		 * User data 5 identifies this scene when switching between scenes.
		 */
		public InstructionsScene(TextureManager textureManager,FireBuster mainActivity) {
		this.fireBuster = mainActivity;
		this.textureManager = textureManager;
		
		// set the user data to handle switching between different scenes
		this.setUserData(Constants.INSTRUCTIONS_SCENE);
		
		// set background for the scene
		this.setBackground(new SpriteBackground(new Sprite(0,0,Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT,
				textureManager.instructionBgRegion.deepCopy())));

		// add back button
		backButton = new Sprite(0,0,textureManager.backButtonTextureRegion.deepCopy());
		// onAreaTouched matches this value, ignoring case.
		backButton.setUserData("backButton");
		this.registerTouchArea(backButton);
		this.attachChild(backButton);
		this.setTouchAreaBindingEnabled(true);
		this.setOnAreaTouchListener(this);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean handle = false;
		// The cast is unchecked, so every registered touch area must be a Sprite with user data.
		// Only backButton is registered.
		Sprite sprite = (Sprite) pTouchArea;
		if(pSceneTouchEvent.isActionDown()) {
			if(sprite.getUserData().toString().equalsIgnoreCase("backButton")) {
				clearScene();
				this.fireBuster.setScene(Constants.MENU_SCENE);
				// Only a press on the back button is reported as handled; everything else returns
				// false.
				handle = true;
			}
		}
		return handle;
	}
	
	private void clearScene() {
		// Detaching and clearing are queued on the update thread rather than run during the touch
		// callback.
		this.fireBuster.runOnUpdateThread(new Runnable(){ //runOnUpdateThread is used to detach objects without creating program errors
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}//run
		});//runOnUpdateThread
	}


}
