/*
 * Drives levels through Play as a player would and checks how the game scene responds. Each test
 * opens a level, then acts by touches or by sending drops from the scene's own pool with fire, and
 * reads positions, angles, tile indexes and sounds after 16 ms frames. pooled is how a drop is
 * judged absorbed or returned; scene id 3 is a level and 4 the screen that follows a won one.
 */
package com.example.firebuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.firebuster.GameObjects.BlackPot;
import com.example.firebuster.GameObjects.BrownPot;
import com.example.firebuster.GameObjects.Cactus;
import com.example.firebuster.GameObjects.Couple;
import com.example.firebuster.GameObjects.Drop;
import com.example.firebuster.GameObjects.DropStack;
import com.example.firebuster.GameObjects.Plant;
import com.example.firebuster.GameObjects.Tank;
import com.example.firebuster.GameObjects.Truck;
import com.example.firebuster.common.Constants;
import com.example.firebuster.manager.AudioManager;
import com.example.firebuster.scene.GameScene;

import java.util.List;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	/**
	 * The unlock is written first because a locked tile keeps the level select open; each 20 ms
	 * wait spans at least one 16 ms engine tick.
	 */
	private static Play playLevel(int level) {
		Play play = Play.start();
		play.activity.getPreferences(Context.MODE_PRIVATE).edit().putString("Level" + level, "Unlocked").commit();
		return play.tap("playButton").advance(20).tap(level).advance(20);
	}

	/** Sends a drop from the scene's pool at x, y with the given angle, as a truck's nozzle does. */
	private static Drop fire(Play play, float x, float y, float angle) {
		// The drop comes from the scene's private DropStack and goes into dropArrayList, so the
		// next frame handles it and pooled can see it handed back.
		GameScene scene = (GameScene) play.scene();
		Drop drop = ((DropStack) Play.field(scene, "dropStack")).takeDrop();
		drop.setAngle(angle);
		drop.setPosition(x, y);
		scene.dropArrayList.add(drop);
		drop.setScale();
		drop.applyMovement();
		drop.setVisible(true);
		drop.setActive(true);
		return drop;
	}

	/**
	 * All three must hold; a drop that is only hidden, or only off the list, does not count.
	 */
	private static boolean pooled(Play play, Drop drop) {
		return !((GameScene) play.scene()).dropArrayList.contains(drop) && drop.getAngle() == 500 && !drop.isVisible();
	}

	@Test
	public void tapOnAnUnlockedTileOpensThatLevelBuiltFromItsFile() {
		// Level 7's file gives two trucks, facing up and then left, three cacti, a tank at x 880,
		// a brown pot at y 340 and a plant at three quarters scale; the title is the first Text.
		Play play = playLevel(7);
		assertEquals(3, play.sceneId());
		assertEquals("Level 7", play.children(Text.class).get(0).getText());
		List<Truck> trucks = play.children(Truck.class);
		assertEquals(2, trucks.size());
		assertEquals("Up", trucks.get(0).getDirection());
		assertEquals(300, trucks.get(0).getY(), 0.01);
		assertEquals("Left", trucks.get(1).getDirection());
		assertEquals(240, trucks.get(1).getX(), 0.01);
		assertEquals(3, play.children(Cactus.class).size());
		assertEquals(880, play.children(Tank.class).get(0).getX(), 0.01);
		assertEquals(340, play.children(BrownPot.class).get(0).getY(), 0.01);
		assertEquals(0.75f, play.children(Plant.class).get(0).getScaleX(), 0);
	}

	@Test
	public void dragMovesATruckAlongItsAxisOnScreenAndADragIntoAnotherTruckIsUndone() {
		Play play = playLevel(21);
		Truck up = play.children(Truck.class).get(0);
		Truck left = play.children(Truck.class).get(1);
		play.drag(up, 50, 100).advance(50);
		assertEquals(40, up.getX(), 0.01);
		assertEquals(140, up.getY(), 0.01);
		play.drag(left, -100, -60).advance(50);
		assertEquals(500, left.getX(), 0.01);
		assertEquals(520, left.getY(), 0.01);

		// Drags of 1000 pixels are clamped to the 1024 by 600 screen: each truck stops with its
		// far side on the edge.
		play.drag(up, 0, 1000).drag(left, 1000, 0).advance(50);
		assertEquals(600 - up.getHeight(), up.getY(), 0.01);
		assertEquals(1024 - left.getWidth(), left.getX(), 0.01);

		// This drag would carry the left truck into the up truck, so both are expected to stay
		// where they were.
		play.drag(left, -820, 0).advance(50);
		assertEquals(1024 - left.getWidth(), left.getX(), 0.01);
		assertEquals(600 - up.getHeight(), up.getY(), 0.01);
	}

	@Test
	public void twoTapsTenTo400MillisecondsApartTurnWaterOnAndOff() {
		Play play = playLevel(1);
		Truck truck = play.children(Truck.class).get(0);
		List<Drop> drops = ((GameScene) play.scene()).dropArrayList;
		// Taps 5 ms apart are too close and taps 500 ms apart too far, so the water stays off; the
		// third tap then pairs with the one 100 ms later and turns it on.
		play.tap(truck).advance(5).tap(truck).advance(500).tap(truck);
		assertFalse(truck.isWaterOn());
		play.advance(100).tap(truck);
		assertTrue(truck.isWaterOn());

		// Each frame with the water on adds one drop heading right at 90 degrees, so the older
		// drop lies further right.
		play.frame();
		assertEquals(1, drops.size());
		assertEquals(90, drops.get(0).getAngle(), 0);
		assertEquals(truck.getWaterSourceY() + 3.2f, drops.get(0).getY(), 3.2f);
		assertTrue(drops.get(0).getX() > truck.getWaterSourceX());
		play.frame();
		assertEquals(2, drops.size());
		assertTrue(drops.get(0).getX() > drops.get(1).getX());
		assertTrue(play.audio().waterMusic.isPlaying());

		// With the water off, every drop already out leaves dropArrayList within 2000 ms.
		play.advance(500).doubleTap(truck);
		assertFalse(truck.isWaterOn());
		play.advance(2000);
		assertTrue(drops.isEmpty());
	}

	@Test
	public void treesPlantsFencesPotsAndOtherTrucksAbsorbDropsAndTheScreenEdgeReturnsThem() {
		// Opens all 24 levels through setScene(3), skipping the level select, and fires a 45
		// degree drop a quarter of the way into each matching shape; Fencing.. matches Fencing
		// plus any two characters.
		Play play = Play.start();
		int absorbers = 0;
		for (int level = 1; level <= 24; level++) {
			Constants.currentLevel = "" + level;
			play.activity.setScene(3);
			for (Shape shape : play.children(Shape.class)) {
				String type = shape.getClass().getSimpleName();
				if (type.matches("BigTree|SmallTree|Plant|Fencing..|BlackPot|BrownPot|Truck")) {
					Drop drop = fire(play, shape.getX() + shape.getWidth() / 4, shape.getY() + shape.getHeight() / 4, 45);
					play.frame();
					assertTrue(type + " in level " + level, pooled(play, drop));
					absorbers++;
				}
			}
		}
		// Guards against a run that passes only because no shape matched.
		assertTrue(absorbers > 40);
		// With nothing in its way, a drop at x 1000 heading right is expected back in the pool
		// after one frame.
		Drop drop = fire(play, 1000, 300, 90);
		play.frame();
		assertTrue(pooled(play, drop));
	}

	/** Rows are the couple's rotation 0, 90, 180, 270; columns a drop's angle 0, 90, 180, 270; X absorbs. */
	private static final String[][] TURNS = { { "90", "X", "X", "180" }, { "270", "180", "X", "X" }, { "X", "0", "270", "X" },
			{ "X", "X", "90", "0" } };

	/**
	 * Drops start 16 pixels into the couple. A drop that turns must carry the table's angle and is
	 * then put back in the pool by hand. At rotation 0, for example, a drop at 0 leaves at 90 and
	 * one at 270 leaves at 180, while drops at 90 and 180 are absorbed.
	 */
	@Test
	public void aCoupleTurnsStraightDropsByItsRotationAbsorbsTheRestAndATapTurnsIt() {
		Play play = playLevel(6);
		Couple couple = play.children(Couple.class).get(0);
		DropStack stack = (DropStack) Play.field(play.scene(), "dropStack");
		for (int turn = 0; turn < 4; turn++) {
			assertEquals(turn * 90, couple.getRotation(), 0);
			for (int angle = 0; angle < 4; angle++) {
				Drop drop = fire(play, couple.getX() + 16, couple.getY() + 16, angle * 90);
				play.frame();
				String expected = TURNS[turn][angle];
				assertEquals(expected.equals("X"), pooled(play, drop));
				if (!pooled(play, drop)) {
					assertEquals(Float.parseFloat(expected), drop.getAngle(), 0);
					((GameScene) play.scene()).dropArrayList.remove(drop);
					stack.putDrop(drop);
				}
			}
			// Each tap adds 90 degrees, so four taps bring the couple back to 0 before the
			// diagonal drop.
			play.tap(couple);
		}
		assertEquals(0, couple.getRotation(), 0);
		Drop diagonal = fire(play, couple.getX() + 16, couple.getY() + 16, 135);
		play.frame();
		assertTrue(pooled(play, diagonal));
	}

	@Test
	public void aPotSlides75PixelsOnceAlongTheFirstDropOfItsAxis() {
		Play play = playLevel(7);
		Sprite brown = play.children(BrownPot.class).get(0);
		// A 90 degree drop leaves the brown pot at y 340, a 180 degree drop moves it 75 down to
		// 415, and a later 0 degree drop moves it no further.
		fire(play, brown.getX(), brown.getY(), 90);
		play.advance(200);
		assertEquals(340, brown.getY(), 0.01);
		fire(play, brown.getX(), brown.getY(), 180);
		play.advance(200);
		assertEquals(415, brown.getY(), 0.01);
		fire(play, brown.getX(), brown.getY(), 0);
		play.advance(200);
		assertEquals(415, brown.getY(), 0.01);
		assertEquals(300, brown.getX(), 0.01);

		play.activity.getPreferences(Context.MODE_PRIVATE).edit().putString("Level12", "Unlocked").commit();
		// back() returns to the level select, where tile 12 now opens.
		play.back().tap(12).advance(20);
		Sprite black = play.children(BlackPot.class).get(0);
		fire(play, black.getX(), black.getY(), 0);
		play.advance(200);
		fire(play, black.getX(), black.getY(), 270);
		play.advance(200);
		assertEquals(435, black.getX(), 0.01);
		assertEquals(100, black.getY(), 0.01);
	}

	@Test
	public void crossingStreamsCollideAndHeadOnDropsCancel() {
		Play play = playLevel(1);
		// Drops that cross at one point, at 90 and at 0, both turn to 225 degrees on the same x
		// and are drawn at 1.5 scale.
		Drop across = fire(play, 300, 100, 90);
		Drop up = fire(play, 300, 100, 0);
		play.frame();
		assertTrue(across.isCollied() && up.isCollied());
		assertEquals(225, across.getAngle(), 0);
		assertEquals(225, up.getAngle(), 0);
		assertEquals(across.getX(), up.getX(), 0.01);
		assertEquals(1.5f, up.getScaleX(), 0);

		// Head on, the rightward drop is absorbed and the other keeps its angle of 270.
		Drop right = fire(play, 300, 500, 90);
		Drop left = fire(play, 300, 500, 270);
		play.frame();
		assertTrue(pooled(play, right));
		assertEquals(270, left.getAngle(), 0);

		Drop corner = fire(play, 0, 0, 90);
		for (int drop = 0; drop < 3; drop++) {
			fire(play, 0, 0, 270);
		}
		play.frame();
		assertTrue(pooled(play, corner));
		assertFalse(corner.isCollied());
	}

	@Test
	public void cactiGrowToSavedTanksFillAndTheLastTankEndsTheLevelWithSounds() {
		Play play = playLevel(1);
		AudioManager audio = play.audio();
		Cactus cactus = play.children(Cactus.class).get(0);
		// The tile index counts drops in fifteens: after 14 drops it is 14 / 15 = 0, and after 15
		// it is 1.
		for (int drop = 1; drop <= 105; drop++) {
			fire(play, cactus.getX() + 16, cactus.getY() + 32, 90);
			play.frame();
			if (drop == 14 || drop == 15) {
				play.advance(100);
				assertEquals(drop / 15, cactus.getCurrentTileIndex());
			}
		}
		assertEquals(1, Constants.cactusAliveCounter);
		play.frame();
		assertFalse(cactus.hasParent());
		assertTrue(audio.cactusMusic.isPlaying());

		Tank tank = play.children(Tank.class).get(0);
		for (int drop = 1; drop <= 200; drop++) {
			fire(play, tank.getX() + 10, tank.getY() + 10, 90);
			play.frame();
			if (drop == 10) {
				play.advance(100);
				assertEquals(1, tank.getCurrentTileIndex());
				assertTrue(audio.tankMusic.isPlaying());
			}
		}
		assertTrue(tank.isTankFilled());
		// A full tank does not end the level at once; one more drop and two frames bring scene 4.
		play.frame();
		assertEquals(3, play.sceneId());
		fire(play, tank.getX() + 10, tank.getY() + 10, 90);
		play.frame().frame();
		assertEquals(4, play.sceneId());
		assertEquals(1, Constants.cactusAliveCounter);
	}

	/**
	 * On this screen the button's user data is BackButton, with a capital B, and Play matches user
	 * data as exact text.
	 */
	@Test
	public void backButtonReturnsToTheLevelSelect() {
		Play play = playLevel(1);
		play.tap("BackButton").advance(20);
		assertEquals(2, play.sceneId());
	}
}
