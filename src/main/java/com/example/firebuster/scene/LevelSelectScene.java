/*
 * Builds the level-select screen as a 4 by 6 grid of 24 level tiles plus a back button, and routes
 * touches on them to the game or menu scene. The constructor reads the saved 'Level<n>' state
 * (Locked or Unlocked) and, for unlocked levels, the 'CactusForLevel<n>' count to pick each tile's
 * texture. Each tile carries its level number as user data. onAreaTouched reads that number back,
 * stores it in Constants.currentLevel and switches scenes after queuing clearScene to tear this
 * scene down.
 */
package com.example.firebuster.scene;

import android.content.Context;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class LevelSelectScene extends Scene implements Scene.IOnAreaTouchListener {
	private FireBuster fireBuster;
	private TextureManager textureManager;
	/**
	 * level holds only the most recently built tile; earlier tiles stay reachable through the
	 * scene's children and touch areas.
	 */
	private Sprite backButton,level;
	
	public LevelSelectScene(TextureManager tMgr, FireBuster mainActivity) {
		fireBuster=mainActivity;
		textureManager=tMgr;
		setUserData(Constants.LEVEL_SELECT_SCENE);
		setBackground(new SpriteBackground(new Sprite(0,0, Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT, textureManager.levelSelectBgRegion.deepCopy())));
		
		
		TextureRegion currentTextureRegion;
		// These are the grid origin in camera coordinates; x steps 145 per column and y steps 120
		// per row, so level 8 (row 1, column 1) lands at (220, 175).
		float x=75,y=55;
		int levelno=1;
		for(int i=0;i<4;i++){
			for(int j=0;j<6;j++){	
				// A level whose stored state is neither Locked nor Unlocked (the default is NULL)
				// gets no tile, but its number text is still drawn below.
				if(fireBuster.getPreferences(Context.MODE_PRIVATE).getString("Level"+levelno, "NULL").equalsIgnoreCase("Locked")){
					currentTextureRegion=textureManager.levelLockedTextureRegion;
					level=new Sprite(x, y,currentTextureRegion.getWidth(), currentTextureRegion.getHeight(), currentTextureRegion.deepCopy());
					level.setUserData(levelno);
					registerTouchArea(level);
					attachChild(level);
				}else if(fireBuster.getPreferences(Context.MODE_PRIVATE).getString("Level"+levelno, "NULL").equalsIgnoreCase("Unlocked")){
					// Unlocked tiles show 0 to 3 cacti according to the stored count; any other
					// value, including the default 50, produces no tile.
					if(fireBuster.getPreferences(Context.MODE_PRIVATE).getInt("CactusForLevel"+levelno, 50)==1){
						currentTextureRegion=textureManager.unlock1TextureRegion;
						level=new Sprite(x, y,currentTextureRegion.getWidth(), currentTextureRegion.getHeight(),currentTextureRegion.deepCopy());
						level.setUserData(levelno);
						registerTouchArea(level);
						attachChild(level);
					}else if(fireBuster.getPreferences(Context.MODE_PRIVATE).getInt("CactusForLevel"+levelno, 50)==2){
						currentTextureRegion=textureManager.unlock2TextureRegion;
						level=new Sprite(x, y,currentTextureRegion.getWidth(), currentTextureRegion.getHeight(),currentTextureRegion.deepCopy());
						level.setUserData(levelno);
						registerTouchArea(level);
						attachChild(level);
					}else if(fireBuster.getPreferences(Context.MODE_PRIVATE).getInt("CactusForLevel"+levelno, 50)==3){
						currentTextureRegion=textureManager.unlock3TextureRegion;
						level=new Sprite(x, y,currentTextureRegion.getWidth(), currentTextureRegion.getHeight(),currentTextureRegion.deepCopy());
						level.setUserData(levelno);
						registerTouchArea(level);
						attachChild(level);
					}else if(fireBuster.getPreferences(Context.MODE_PRIVATE).getInt("CactusForLevel"+levelno, 50)==0){
						currentTextureRegion=textureManager.unlock0TextureRegion;
						level=new Sprite(x, y,currentTextureRegion.getWidth(), currentTextureRegion.getHeight(),currentTextureRegion.deepCopy());
						level.setUserData(levelno);
						registerTouchArea(level);
						attachChild(level);
					}
				}
				// Single-digit numbers get a leading space so they take the same two-character
				// width as two-digit ones, e.g. 7 becomes " 7".
				String lvl=levelno+"";
				if(levelno<10){
					lvl=" "+levelno;
				}
				// The number is offset 47 right and 30 down from the tile's corner, and it is
				// attached after the tile.
				Text levelNumber = new Text(x+47, y+30, textureManager.levelSelectFonts,lvl );
				attachChild(levelNumber);
				sortChildren();
				x+=145;
				levelno++;
			}
			y+=120;
			x=75;
		}
		backButton=new Sprite(0,0, textureManager.backButtonTextureRegion.deepCopy());
		backButton.setUserData("backButton");
		registerTouchArea(backButton);
		attachChild(backButton);
		
		setOnAreaTouchListener(this);
		// With binding on, move and up events go to the area that received the down event.
		setTouchAreaBindingEnabled(true);
	}
	

	
	
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {

		Sprite sprite = (Sprite) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			if (!sprite.getUserData().toString()
					.equalsIgnoreCase("backButton")) {
				// The user data is the Integer set in the constructor; its string form is parsed
				// and matched against 1 to 24. Locked tiles are touch areas too, but they fail the
				// Unlocked check, so touching them changes nothing while the event is still
				// reported as handled.
				for(int i=1;i<=24;i++){
					if (Integer.parseInt(sprite.getUserData().toString())==i && fireBuster.getPreferences(Context.MODE_PRIVATE).getString("Level"+i, "NULL").equalsIgnoreCase("Unlocked")) {
						Constants.currentLevel=sprite.getUserData().toString();
						clearScene();
						fireBuster.setScene(Constants.GAME_SCENE);
						return true;
					}
				}
			} else {
				clearScene();
				fireBuster.setScene(Constants.MENU_SCENE);
			}
		}
		return true;
	}

	/**
	 * Posts the teardown to the update thread instead of removing children and touch areas inside
	 * the touch callback; it runs after setScene has already been requested.
	 */
	private void clearScene() {
		fireBuster.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();

			};

		});
	}


}
