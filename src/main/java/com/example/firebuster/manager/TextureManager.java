/*
 * Loads and holds the image regions and fonts the game's screens draw, grouped into one load
 * method per screen. Each load method first points AndEngine's static asset base path at that
 * screen's asset folder, then fills its public fields through Utility, passing a power-of-two
 * atlas size and a path relative to that folder. Scenes read the public fields directly, so a
 * field stays null until its screen's load method has run; GameOverScene's constructor, for
 * example, needs loadGameOverTexture to have been called first. The FireBuster activity given to
 * the constructor is passed to every load call.
 */
package com.example.firebuster.manager;

import android.graphics.Color;

import com.example.firebuster.FireBuster;
import com.example.firebuster.common.Utility;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {

	/**
	 * Activity passed to each Utility load call; set once in the constructor and never replaced.
	 */
	private FireBuster fireBuster;
	public TextureRegion dropTextureRegion; 				

	public TextureRegion playButtonTextureRegion; 			
	public TextureRegion menuBgRegion;						
	public TextureRegion loadingBgRegion; 					
	public TextureRegion soundOnTextureRegion; 				
	public TextureRegion instructionButtonRegion; 			
	public TextureRegion soundOffTextureRegion; 			
	public TextureRegion gameBgRegion; 						
	/**
	 * Tiled regions hold several animation frames cut from one image, unlike the plain
	 * TextureRegion fields.
	 */
	public TiledTextureRegion cactusTextureRegion; 			
	public TiledTextureRegion tankTextureRegion; 			
	public TiledTextureRegion plantTextureRegion;			
	public TextureRegion bigTreeTextureRegion;				
	/**
	 * White font at size 30, filled by loadGameTexture.
	 */
	public Font gameSceneFonts;								
	public TextureRegion instructionBgRegion; 				
	public TextureRegion smallTreeTextureRegion; 			
	public TextureRegion blackPotTextureRegion; 			
	public TextureRegion brownPotTextureRegion; 			
	public TextureRegion fensing1aTextureRegion; 			
	public TextureRegion fensing1bTextureRegion; 			
	public TextureRegion fensing1cTextureRegion; 			
	public TextureRegion fensing2aTextureRegion; 			
	public TextureRegion fensing2bTextureRegion; 			
	public TextureRegion fensing2cTextureRegion; 			
	public TextureRegion road1TextureRegion; 				
	public TextureRegion road2TextureRegion; 				
	public TextureRegion road3TextureRegion; 				
	public TextureRegion road1CornerTextureRegion; 			
	public TextureRegion road2CornerTextureRegion; 			
	public TextureRegion road3CornerTextureRegion; 			
	public TextureRegion coupleTextureRegion; 				
	public TiledTextureRegion leftTruckTextureRegion; 				
	public TiledTextureRegion rightTruckTextureRegion; 				
	public TiledTextureRegion upTruckTextureRegion; 				
	public TiledTextureRegion downTruckTextureRegion; 				

	public TextureRegion truckLeftRegion; 					
	public TextureRegion truckRightRegion; 					
	public TextureRegion truckUpRegion; 					
	public TextureRegion truckDownRegion; 					
	public TextureRegion backButtonTextureRegion; 			
	public TextureRegion mParticleTextureRegion; 			


	public TextureRegion levelSelectBgRegion;				
	public TextureRegion levelLockedTextureRegion;			
	public TextureRegion unlock0TextureRegion;				
	public TextureRegion unlock1TextureRegion;				
	public TextureRegion unlock2TextureRegion;				
	public TextureRegion unlock3TextureRegion;				
	/**
	 * White font at size 20, filled by loadLevelSelectTexture.
	 */
	public Font levelSelectFonts;
	
	public TextureRegion cactusShadowTextureRegion; 		
	public TextureRegion cactusForLevelCompletedTextureRegion; 
	public TextureRegion gameOverBgRegion; 					
	public TextureRegion previousTextureRegion; 			
	public TextureRegion nextTextureRegion; 				
	public TextureRegion restartTextureRegion; 				
	
	/**
	 * Stores the activity only; no texture is loaded until one of the load methods is called.
	 */
	public TextureManager(FireBuster fireBuster) {
		this.fireBuster = fireBuster;
	}

	public void loadMenuTexture() {
		
		// The base path is static library state shared by every load, so it has to be set before
		// the loads below it; each load method sets its own folder because another method may have
		// left a different one in place.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		
		// Same file name as loadingBgRegion, but resolved under menu/ rather than loading/, so the
		// two can be different assets.
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/welcome screen-ipad.png", fireBuster);

	}
	
	public void loadInstructionsTexture(){
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("instructions/");

		instructionBgRegion = Utility.loadTexture(1024, 1024, "bg/instruction-ipad.png", fireBuster);

	}

	public void loadGameTexture() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");

		gameBgRegion = Utility.loadTexture(1024, 1024, "bg/ground-ipad.png", fireBuster);
		dropTextureRegion = Utility.loadTexture(64, 64, "WaterDemo.png", fireBuster);		
		// The atlas is 1024 by 128, and the counts 7 and 1 set the frame grid of the tiled region.
		cactusTextureRegion = Utility.loadTiledTexture(1024, 128, 7, 1, "cactus.png", fireBuster);
		bigTreeTextureRegion = Utility.loadTexture(512, 512, "Tree_1.png", fireBuster);
		smallTreeTextureRegion = Utility.loadTexture(256, 256, "Tree_2.png", fireBuster);
		blackPotTextureRegion = Utility.loadTexture(128, 128, "Pot_new.png", fireBuster);
		brownPotTextureRegion = Utility.loadTexture(128, 128, "Pot_new_2.png", fireBuster);
		fensing1aTextureRegion = Utility.loadTexture(128, 512, "Fense/1-a.png", fireBuster);
		fensing1bTextureRegion = Utility.loadTexture(64, 512, "Fense/1-b.png", fireBuster);
		fensing1cTextureRegion = Utility.loadTexture(128, 512, "Fense/1-c.png", fireBuster);
		fensing2aTextureRegion = Utility.loadTexture(512, 128, "Fense/2-a.png", fireBuster);
		fensing2bTextureRegion = Utility.loadTexture(512, 128, "Fense/2-b.png", fireBuster);
		fensing2cTextureRegion = Utility.loadTexture(512, 64, "Fense/2-c.png", fireBuster);
		plantTextureRegion = Utility.loadTiledTexture(1024, 256, 5, 1, "Plant.png", fireBuster);
		// A square 1024 atlas with counts 5 and 4, the largest tiled grid loaded here.
		tankTextureRegion = Utility.loadTiledTexture(1024, 1024, 5, 4, "Tank.png", fireBuster);
		road1TextureRegion = Utility.loadTexture(1024, 256, "Roads/Road_1.png", fireBuster);
		road2TextureRegion = Utility.loadTexture(1024, 256, "Roads/Road_2.png", fireBuster);
		road3TextureRegion = Utility.loadTexture(1024, 256, "Roads/Road_3.png", fireBuster);
		road1CornerTextureRegion = Utility.loadTexture(512, 512, "Roads/Road_1_corner.png", fireBuster);
		road2CornerTextureRegion = Utility.loadTexture(512, 256, "Roads/Road_2_corner.png", fireBuster);
		road3CornerTextureRegion = Utility.loadTexture(512, 512, "Roads/Road_3_Corner.png", fireBuster);
		coupleTextureRegion = Utility.loadTexture(128, 128, "Couple.png", fireBuster);
		// Left and right trucks use a wide 1024 by 512 atlas with counts 2 and 3; the up and down
		// trucks below swap both the atlas sides and the two counts.
		leftTruckTextureRegion = Utility.loadTiledTexture(1024, 512, 2, 3, "truck left.png", fireBuster);
		rightTruckTextureRegion = Utility.loadTiledTexture(1024, 512, 2, 3, "truck right.png", fireBuster);
		upTruckTextureRegion = Utility.loadTiledTexture(512, 1024, 3, 2, "truck top02.png", fireBuster);
		downTruckTextureRegion = Utility.loadTiledTexture(512, 1024, 3, 2, "truck top.png", fireBuster);
		
		backButtonTextureRegion = Utility.loadTexture(128, 128, "BackButton-ipad.png", fireBuster);
		// Smallest atlas in the class, 8 by 8, for the particle image.
		mParticleTextureRegion = Utility.loadTexture(8, 8, "particleDrop.png", fireBuster);
		gameSceneFonts = Utility.loadFont(30, Color.WHITE, fireBuster);
	
	}

	public void loadLevelSelectTexture() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");

		// Loads the level-select background, a lock image and four unlock images, plus the
		// level-select font.
		levelSelectBgRegion = Utility.loadTexture(1024, 1024, "bg/BgMenu-ipad.png", fireBuster);
		levelLockedTextureRegion = Utility.loadTexture(256, 256, "Lock-ipad.png", fireBuster);
		unlock0TextureRegion = Utility.loadTexture(256, 256, "Unlock 0-ipad.png", fireBuster);
		unlock1TextureRegion = Utility.loadTexture(256, 256, "Unlock 1.png", fireBuster);
		unlock2TextureRegion = Utility.loadTexture(256, 256, "Unlock 2.png", fireBuster);
		unlock3TextureRegion = Utility.loadTexture(256, 256, "Unlock 3.png", fireBuster);
		levelSelectFonts = Utility.loadFont(20, Color.WHITE, fireBuster);

	}
	
	public void loadLoadingTexture(){
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");

		// Also fills the play, sound on, sound off and info button regions used on the loading
		// screen.
		loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/welcome screen-ipad.png", fireBuster);
		playButtonTextureRegion = Utility.loadTexture(256, 128, "play-ipad.png", fireBuster);
		soundOnTextureRegion = Utility.loadTexture(256, 256, "Sound-ipad.png", fireBuster);
		soundOffTextureRegion = Utility.loadTexture(256, 256, "Sound_off-ipad.png", fireBuster);
		instructionButtonRegion = Utility.loadTexture(256, 128, "info-ipad.png", fireBuster);
	
	}
	/**
	 * Must run before a GameOverScene is constructed, since that constructor dereferences these
	 * fields right away.
	 */
	public void loadGameOverTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");

		gameOverBgRegion = Utility.loadTexture(1024, 1024, "bg/thumbsup-ipad.png", fireBuster);
		cactusForLevelCompletedTextureRegion = Utility.loadTexture(128, 128, "CACTUS-ipad.png", fireBuster);
		cactusShadowTextureRegion = Utility.loadTexture(128, 128, "CACTUS SHADOW-ipad.png", fireBuster);
		previousTextureRegion = Utility.loadTexture(256, 256, "back.png", fireBuster);
		nextTextureRegion = Utility.loadTexture(256, 256, "next.png", fireBuster);
		restartTextureRegion = Utility.loadTexture(256, 256, "restart.png", fireBuster);
				
	}

}
