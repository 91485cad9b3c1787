/*
 * Checks the screens around play through Play: the menu, the instructions, the level select and
 * its tiles, game over, the back key, the sound toggle and pausing. Scene ids read from user data
 * are 1 menu, 2 level select, 3 a level, 4 game over and 5 instructions. Tests set preferences or
 * Constants directly to reach a state without playing to it.
 */
package com.example.firebuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.firebuster.GameObjects.Truck;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.TextureManager;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void menuOpensLevelSelectAndInstructionsAndTheirBackButtonsReturn() {
		Play play = Play.start();
		play.tap("playButton").advance(20);
		assertEquals(2, play.sceneId());
		play.tap("backButton").advance(20);
		assertEquals(1, play.sceneId());
		play.tap("Instruction").advance(20);
		assertEquals(5, play.sceneId());
		play.tap("backButton").advance(20);
		assertEquals(1, play.sceneId());
	}

	@Test
	public void soundButtonTogglesMusicAndTheChoiceOutlivesARelaunch() {
		Play play = Play.start();
		Music music = play.audio().bgMusic;
		assertTrue(Constants.soundOn);
		assertTrue(music.isPlaying());
		Sprite on = (Sprite) play.child("soundOnButton");
		Sprite off = (Sprite) play.child("soundOffButton");
		assertTrue(on.isVisible());
		assertFalse(off.isVisible());

		// The toggle shows one button and hides the other, stops the music and saves soundOn as
		// false.
		play.tap(on);
		assertFalse(Constants.soundOn);
		assertFalse(music.isPlaying());
		assertTrue(off.isVisible());
		assertFalse(on.isVisible());
		assertFalse(play.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("soundOn", true));

		// Constants.soundOn is static and would read false anyway; the visible off button and the
		// silent music show that the new activity follows the saved choice.
		Play relaunched = Play.start();
		assertFalse(Constants.soundOn);
		assertTrue(relaunched.child("soundOffButton").isVisible());
		assertFalse(relaunched.audio().bgMusic.isPlaying());

		relaunched.tap("soundOffButton");
		assertTrue(Constants.soundOn);
		assertTrue(relaunched.audio().bgMusic.isPlaying());
		assertTrue(relaunched.audio().bgMusic.isLooping());
		assertTrue(relaunched.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("soundOn", false));
	}

	@Test
	public void hiddenSoundButtonTakesNoTouch() {
		Play play = Play.start();
		// Turning the sound off and back on leaves the off button hidden again.
		play.tap("soundOnButton").tap("soundOffButton");
		assertTrue(Constants.soundOn);
		// where the off button stood before the menu placed it
		play.tap(150, 90);
		assertTrue(Constants.soundOn);
		assertTrue(play.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("soundOn", false));
	}

	@Test
	public void levelSelectShowsNumberedTilesByProgressAndOpensOnlyUnlockedLevels() {
		Play play = Play.start();
		SharedPreferences.Editor editor = play.activity.getPreferences(Context.MODE_PRIVATE).edit();
		// Saves 2 cacti for level 1 and unlocks level 2 with 0; every other level keeps its
		// first-run lock.
		editor.putInt("CactusForLevel1", 2).putString("Level2", "Unlocked").putInt("CactusForLevel2", 0).commit();
		play.tap("playButton").advance(20);

		List<String> numbers = new ArrayList<String>();
		for (Text text : play.children(Text.class)) {
			numbers.add(text.getText().trim());
		}
		assertEquals(24, numbers.size());
		assertEquals("24", numbers.get(23));
		// Numbers below 10 carry a leading space, which is why the list above trims them.
		assertEquals(" 7", play.children(Text.class).get(6).getText());

		TextureManager textures = play.textures();
		// assertArt compares textures, so each tile's art follows progress: two cacti, none, or
		// locked.
		assertArt(textures.unlock2TextureRegion, play.child(1));
		assertArt(textures.unlock0TextureRegion, play.child(2));
		for (int level = 3; level <= 24; level++) {
			assertArt(textures.levelLockedTextureRegion, play.child(level));
		}

		// A locked tile leaves the level select open; an unlocked one opens that level and sets
		// Constants.currentLevel.
		play.tap(3).advance(20);
		assertEquals(2, play.sceneId());
		play.tap(2).advance(20);
		assertEquals(3, play.sceneId());
		assertEquals("2", Constants.currentLevel);
	}

	private static void assertArt(TextureRegion expected, Object tile) {
		assertSame(expected.getTexture(), ((Sprite) tile).getTextureRegion().getTexture());
	}

	@Test
	public void finishingALevelSavesItsBestCountUnlocksTheNextAndNextPlaysIt() {
		Play play = Play.start();
		play.tap("playButton").advance(20).tap(1).advance(20);
		play.doubleTap(play.children(Truck.class).get(0));
		// One double tap wins level 1; the loop allows up to 20 seconds for the level to finish.
		for (int second = 0; second < 20 && play.sceneId() == 3; second++) {
			play.advance(1000);
		}
		assertEquals(4, play.sceneId());
		TextureManager textures = play.textures();
		int full = 0;
		for (Sprite sprite : play.children(Sprite.class)) {
			if (sprite.getTextureRegion().getTexture() == textures.cactusForLevelCompletedTextureRegion.getTexture()) {
				full++;
			}
		}
		assertEquals(3, full);
		SharedPreferences preferences = play.activity.getPreferences(Context.MODE_PRIVATE);
		assertEquals(3, preferences.getInt("CactusForLevel1", 0));
		assertEquals("Unlocked", preferences.getString("Level2", null));

		play.tap("nextLevel").advance(20);
		assertEquals(3, play.sceneId());
		assertEquals("Level 2", play.children(Text.class).get(0).getText());
		play.back();
		// After the win, level 1's tile shows three cacti and level 2's tile shows none.
		assertArt(textures.unlock3TextureRegion, play.child(1));
		assertArt(textures.unlock0TextureRegion, play.child(2));
	}

	@Test
	public void gameOverKeepsTheBestCountAndOffersPreviousRestartAndNextUpToLevel24() {
		Play play = Play.start();
		// The saved best of 2 beats this round's 1, so it stays 2, yet the next level is unlocked
		// anyway.
		play.activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("CactusForLevel5", 2).commit();
		Constants.currentLevel = "5";
		Constants.cactusAliveCounter = 1;
		play.activity.setScene(4);
		assertEquals(2, play.activity.getPreferences(Context.MODE_PRIVATE).getInt("CactusForLevel5", 0));
		assertEquals("Unlocked", play.activity.getPreferences(Context.MODE_PRIVATE).getString("Level6", null));
		play.tap("restartLevel").advance(20);
		assertEquals(3, play.sceneId());
		assertEquals("Level 5", play.children(Text.class).get(0).getText());

		// At level 24 the screen has no nextLevel button, and previousLevel goes to the level
		// select.
		Constants.currentLevel = "24";
		play.activity.setScene(4);
		assertNull(play.child("nextLevel"));
		play.tap("previousLevel").advance(20);
		assertEquals(2, play.sceneId());
	}

	@Test
	public void backKeyLeadsEachScreenWhereItShould() {
		Play play = Play.start();
		// Back goes from the instructions and the level select to the menu, from a level and from
		// game over to the level select, and from the menu it ends the activity.
		play.tap("Instruction").advance(20).back();
		assertEquals(1, play.sceneId());
		play.tap("playButton").advance(20).back();
		assertEquals(1, play.sceneId());
		play.tap("playButton").advance(20).tap(1).advance(20);
		assertEquals(3, play.sceneId());
		play.back();
		assertEquals(2, play.sceneId());
		Constants.currentLevel = "1";
		play.activity.setScene(4);
		play.back();
		assertEquals(2, play.sceneId());
		play.back();
		assertEquals(1, play.sceneId());
		assertFalse(play.activity.isFinishing());
		play.back();
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void pausingWithSoundOnPausesTheMusicAndResumingResumesIt() {
		Play play = Play.start();
		Music music = play.audio().bgMusic;
		// Pausing must stop the background music, and resuming must start it again.
		play.controller.pause();
		assertFalse(music.isPlaying());
		play.controller.resume();
		assertTrue(music.isPlaying());
	}
}
