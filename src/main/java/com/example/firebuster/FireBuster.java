/*
 * Android activity that starts the game engine and switches between its screens. The engine calls
 * onLoadEngine, onLoadResources and onLoadScene in that order, so the camera and options come
 * first, then the texture, audio and data managers, then a LoadingScene that receives this
 * activity. setScene builds and installs a scene for an id, and onKeyDown reads the current
 * scene's id to pick where the back key leads. Background music is paused and resumed along with
 * the activity.
 */
package com.example.firebuster;

import android.view.KeyEvent;

import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.manager.DataManager;
import com.example.firebuster.manager.TextureManager;
import com.example.firebuster.scene.GameOverScene;
import com.example.firebuster.scene.GameScene;
import com.example.firebuster.scene.InstructionsScene;
import com.example.firebuster.scene.LevelSelectScene;
import com.example.firebuster.scene.LoadingScene;
import com.example.firebuster.scene.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class FireBuster extends BaseGameActivity {

	private Camera mCamera;
	private Scene mScene;

	private DataManager dataManager;
	private TextureManager textureManager;
	private AudioManager audioManager;

	@Override
	public Engine onLoadEngine() {

		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT), mCamera).setNeedsSound(true)
				.setNeedsMusic(true);
		// Touch events are delivered on the engine's update thread. Touch handlers such as
		// Couple.onAreaTouched therefore run on the same thread as every entity's onManagedUpdate
		// and cannot interleave with it.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		textureManager = new TextureManager(this);
		// Only the loading-screen texture is loaded at this point. The LoadingScene returned from
		// onLoadScene gets this same texture manager.
		textureManager.loadLoadingTexture();

		audioManager = new AudioManager(this);

		dataManager = new DataManager(this);
	}

	@Override
	public Scene onLoadScene() {

		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Each call builds a new scene object, so returning to a screen rebuilds it rather than
	 * reusing the old one. An id that matches no case leaves mScene as it is, and the current
	 * scene is installed again.
	 */
	public void setScene(int scene) {
		switch (scene) {

		case Constants.MENU_SCENE:
			mScene = new MenuScene(textureManager, FireBuster.this,
					audioManager);
			break;
		case Constants.LEVEL_SELECT_SCENE:
			mScene = new LevelSelectScene(textureManager, FireBuster.this);
			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, FireBuster.this,
					audioManager);
			break;
		case Constants.GAME_OVER_SCENE:
			mScene = new GameOverScene(textureManager, FireBuster.this);
			break;
		case Constants.INSTRUCTIONS_SCENE:
			mScene = new InstructionsScene(textureManager, FireBuster.this);
			break;

		default:
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for a back press blocks the system's default back handling. The activity
		// then closes only through finish() on the menu scene. A scene id outside the five cases
		// changes nothing, but the press is still consumed.
		boolean isHandled = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (event.getAction() == KeyEvent.ACTION_DOWN) {

				// The scene's user data holds its scene id
				int currentSceneIndex = Integer.parseInt(mScene.getUserData()
						.toString());

				switch (currentSceneIndex) {
				case Constants.INSTRUCTIONS_SCENE:
					setScene(Constants.MENU_SCENE);
					break;
				case Constants.LEVEL_SELECT_SCENE:
					setScene(Constants.MENU_SCENE);
					break;
				case Constants.MENU_SCENE:
					finish();
					break;
				case Constants.GAME_SCENE:
					setScene(Constants.LEVEL_SELECT_SCENE);					
					break;
				case Constants.GAME_OVER_SCENE:
					setScene(Constants.LEVEL_SELECT_SCENE);
					break;
				}
				isHandled = true;
			}

		}
		return isHandled;
	}

	@Override
	protected void onPause() {
		if (Constants.soundOn) {
			audioManager.bgMusic.pause();
		}
		System.gc();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// audioManager is created only in onLoadResources, so it can still be null if this runs
		// before the resources are loaded.
		if (audioManager != null) {
			if (Constants.soundOn) {
				audioManager.bgMusic.resume();
			}

		}
		super.onResume();
	}

}
