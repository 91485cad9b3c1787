/*
 * Builds the main menu with play, instructions and a sound toggle, and routes touches by each
 * sprite's string user data. Play and instructions queue clearScene and switch to the level-select
 * or instructions scene. The sound toggle is two sprites sharing the spot at (910, 0): one is
 * visible and the other is hidden and moved off-screen. Sound state is kept both in the 'soundOn'
 * preference and in Constants.soundOn. The constructor sets the flag from the preference, and the
 * touch handler flips both while starting or pausing the background music.
 */
package com.example.firebuster.scene;

import android.content.Context;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene implements Scene.IOnAreaTouchListener {
	private FireBuster fireBuster;
	private Sprite playButton,instructionButton,soundOnButton,soundOffButton;
	private TextureManager textureManager;
	private AudioManager audioManager;

	public MenuScene(TextureManager tMgr, FireBuster mainActivity,AudioManager audioManager) {
		fireBuster=mainActivity;
		textureManager=tMgr;
		this.audioManager=audioManager;
		setUserData(Constants.MENU_SCENE);
		setBackground(new SpriteBackground(new Sprite(0,0, Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT, textureManager.menuBgRegion.deepCopy())));
		playButton=new Sprite(50, 468.75f, textureManager.playButtonTextureRegion.deepCopy());
		playButton.setUserData("playButton");
		registerTouchArea(playButton);
		attachChild(playButton);
		
		instructionButton=new Sprite(790, 530, textureManager.instructionButtonRegion.deepCopy());
		instructionButton.setScale(0.75f);
		instructionButton.setUserData("Instruction");
		registerTouchArea(instructionButton);
		attachChild(instructionButton);
		
		/**************setting*****************/
		soundOnButton=new Sprite(910, 10, textureManager.soundOnTextureRegion.deepCopy());
		soundOnButton.setUserData("soundOnButton");
		soundOnButton.setScale(.75f);
		registerTouchArea(soundOnButton);		
		attachChild(soundOnButton);
		
		// The starting positions of both sound sprites are replaced by the branch below, which
		// moves the active one to (910, 0) and the other to (-100, -100).
		soundOffButton=new Sprite(100, 39.06f, textureManager.soundOffTextureRegion.deepCopy());
		soundOffButton.setScale(.75f);
		soundOffButton.setUserData("soundOffButton");
		registerTouchArea(soundOffButton);
		attachChild(soundOffButton);
		
		// The preference defaults to false, so on first launch sound starts off, and music that is
		// already playing is paused.
		if(fireBuster.getPreferences(Context.MODE_PRIVATE).getBoolean("soundOn", false)){
			soundOnButton.setPosition(910, 0);
			soundOnButton.setVisible(true);
			soundOffButton.setPosition(-100, -100);
			soundOffButton.setVisible(false);
			audioManager.bgMusic.play();
			Constants.soundOn=true;
		}else{
			soundOffButton.setPosition(910,0);
			soundOffButton.setVisible(true);
			soundOnButton.setPosition(-100, -100);
			soundOnButton.setVisible(false);
			if(audioManager.bgMusic.isPlaying()){
				audioManager.bgMusic.pause();	
			}
			
			Constants.soundOn=false;
		}
		setTouchAreaBindingEnabled(true);
		// With touch area binding on, move and up events go to the sprite that received the down
		// event.
		setOnAreaTouchListener(this);
	}
	
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,final  float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		Sprite sprite = (Sprite) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			
			if (sprite.getUserData().toString().equalsIgnoreCase("playButton")) {
				clearScene();
				fireBuster.setScene(Constants.LEVEL_SELECT_SCENE);
				return true;
			}
			else if (sprite.getUserData().toString().equalsIgnoreCase("Instruction")) {
				clearScene();
				fireBuster.setScene(Constants.INSTRUCTIONS_SCENE);
				return true;
			}
			else if (sprite.getUserData().toString().equalsIgnoreCase("soundOnButton")) {
				// Tapping the visible 'on' icon turns sound off. The preference is committed as
				// false, while Constants.soundOn is flipped rather than assigned, so it matches
				// the preference only because the constructor set it from that same value.
				fireBuster.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("soundOn", false).commit();
				Constants.soundOn=!(Constants.soundOn);
				soundOnButton.setVisible(false);
				// Moving the hidden sprite to (-100, -100) keeps its still-registered touch area
				// away from taps at the toggle's spot.
				soundOnButton.setPosition(-100, -100);
				soundOffButton.setVisible(true);
				soundOffButton.setPosition(910, 0);
				if(audioManager.bgMusic.isPlaying()){
					audioManager.bgMusic.pause();
				}
				System.out.println("Sound On :"+Constants.soundOn);
				return true;
			}
			else if (sprite.getUserData().toString().equalsIgnoreCase("soundOffButton")) {
				fireBuster.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("soundOn", true).commit();
				Constants.soundOn=!(Constants.soundOn);
				soundOffButton.setVisible(false);
				soundOffButton.setPosition(-100, -100);
				soundOnButton.setVisible(true);
				soundOnButton.setPosition(910,0);
				// Turning sound on by tap also sets the music to loop; the constructor's play call
				// does not set looping.
				audioManager.bgMusic.play();
				audioManager.bgMusic.setLooping(true);
				System.out.println("Sound On :"+Constants.soundOn);				
				return true;
			}
		}
		// Non-down events and sprites with unmatched tags return false here, whereas the
		// level-select scene reports every touch as handled.
		return false;
	}
	
	/**
	 * Posts the same teardown as the level-select scene to the update thread; it runs after
	 * setScene has already been requested.
	 */
	private void clearScene() {
		fireBuster.runOnUpdateThread((new Runnable() {

			@Override
			public void run() {

				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();

			};

		}));
	}

}
