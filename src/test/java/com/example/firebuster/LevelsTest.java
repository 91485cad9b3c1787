/*
 * Plays all 24 levels in one session, each with the scripted touches in SOLUTIONS, and requires
 * every level to be won with all three cacti alive. Nothing writes preferences here, so each level
 * opens only because winning the one before unlocked it.
 */
package com.example.firebuster;

import static org.junit.Assert.assertEquals;

import com.example.firebuster.GameObjects.Couple;
import com.example.firebuster.GameObjects.Truck;
import com.example.firebuster.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	/** A way through each level: Tn double taps truck n, Cn taps couple n, Dn:dx:dy drags truck n, Wms waits. */
	private static final String[] SOLUTIONS = { null, "T0", "T0", "T0", "T0", "D0:0:250 T0", "C0 T0", "T1 W500 T1 W1000 T0", "T0",
			"C0 C0 C0 T0", "T0", "D0:400:0 T0", "T0 W500 T0 W1000 T1", "C0 C0 T0", "T0", "T0", "T0 T1", "C0 T0", "D0:500:0 T0",
			"T1 W500 T1 W1000 T0", "C0 T0", "T0 T1", "C0 C0 C0 T0", "D0:0:280 T0", "C0 C0 T0" };

	@Test
	public void everyLevelInTurnCanBeWonWithAllCactiSaved() {
		Play play = Play.start().tap("playButton").advance(20);
		for (int level = 1; level <= 24; level++) {
			play.tap(level).advance(20);
			assertEquals(3, play.sceneId());
			for (String step : SOLUTIONS[level].split(" ")) {
				// Only one digit is read, so scripts reach objects 0 to 9; for a wait the digit is
				// computed but not used.
				int index = step.charAt(1) - '0';
				if (step.startsWith("T")) {
					play.doubleTap(play.children(Truck.class).get(index));
				} else if (step.startsWith("C")) {
					play.tap(play.children(Couple.class).get(index));
				} else if (step.startsWith("D")) {
					String[] move = step.split(":");
					play.drag(play.children(Truck.class).get(index), Float.parseFloat(move[1]), Float.parseFloat(move[2]));
				} else {
					play.advance(Long.parseLong(step.substring(1)));
				}
			}
			// Waits up to 40 seconds, stopping as soon as the level scene gives way.
			for (int second = 0; second < 40 && play.sceneId() == 3; second++) {
				play.advance(1000);
			}
			assertEquals("level " + level, 4, play.sceneId());
			assertEquals("level " + level, 3, Constants.cactusAliveCounter);
			// previousLevel leads back to the level select, ready for the next tile.
			play.tap("previousLevel").advance(20);
		}
	}
}
