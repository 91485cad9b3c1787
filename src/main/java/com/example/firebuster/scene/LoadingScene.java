/*
 * Shows a loading background and starts an AsyncTask from the constructor. The task loads the
 * menu, game, level-select, game-over and instruction textures off the UI thread, then switches to
 * the menu scene.
 */
package com.example.firebuster.scene;

import android.content.Context;
import android.os.AsyncTask;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;

public class LoadingScene extends Scene {
	private FireBuster fireBuster;
	private Sprite playButton, soundOnButton, soundOffButton;
	private TextureManager textureManager;

	public LoadingScene(TextureManager tMgr, FireBuster mainActivity) {
		fireBuster = mainActivity;
		textureManager = tMgr;
		setUserData(Constants.LOADING_SCENE);
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.loadingBgRegion.deepCopy())));
		new AsyncTaskLoader().execute(fireBuster);
	}

	/**
	 * onPostExecute runs on the UI thread after doInBackground returns, so the menu scene is
	 * requested only after all five texture sets have been loaded.
	 */
	private class AsyncTaskLoader extends AsyncTask<Context, Void, Boolean> {
		@Override
		protected void onPostExecute(Boolean result) {
			fireBuster.setScene(Constants.MENU_SCENE);
			super.onPostExecute(result);
		}

		@Override
		protected Boolean doInBackground(Context... params) {
			textureManager.loadMenuTexture();
			textureManager.loadGameTexture();
			textureManager.loadLevelSelectTexture();
			textureManager.loadGameOverTexture();
			textureManager.loadInstructionsTexture();
			return true;
		}
	}
}
