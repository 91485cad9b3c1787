/*
 * Checks a first launch. Play.launch holds back the texture loading, so the loading scene, id 0,
 * shows until finishLoading lets the loading run and the menu, id 1, appears. The test then checks
 * that TextureManager's public fields are set and that the first-run preferences are written.
 */
package com.example.firebuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.firebuster.manager.TextureManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsLoadingThenMenuWithFirstRunProgress() throws IllegalAccessException {
		Play play = Play.launch();
		assertEquals(0, play.sceneId());
		// Before the loading runs, the menu background region is still null.
		assertNull(play.textures().menuBgRegion);

		play.finishLoading();
		assertEquals(1, play.sceneId());
		for (Field field : TextureManager.class.getFields()) {
			// the four truck*Region fields are declared but no loader sets them
			if (!field.getName().startsWith("truck")) {
				assertNotNull(field.getName(), field.get(play.textures()));
			}
		}
		System.out.println("FireBuster started: loading scene, textures loaded, menu scene (user data " + play.sceneId() + ") shows");

		SharedPreferences preferences = play.activity.getPreferences(Context.MODE_PRIVATE);
		assertEquals("Unlocked", preferences.getString("Level1", null));
		// A first run leaves only level 1 unlocked, no cacti saved for any level, and the sound
		// on.
		for (int level = 2; level <= 24; level++) {
			assertEquals("Locked", preferences.getString("Level" + level, null));
		}
		for (int level = 1; level <= 24; level++) {
			assertEquals(0, preferences.getInt("CactusForLevel" + level, -1));
		}
		assertTrue(preferences.getBoolean("soundOn", false));
	}
}
