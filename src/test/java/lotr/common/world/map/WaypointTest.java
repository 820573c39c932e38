/*
 * Checks a vertically positioned waypoint's coordinates text and its distance to a player, using
 * an anonymous waypoint fixed at (100, 80, -40).
 */
package lotr.common.world.map;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

class WaypointTest extends HostTestBase {
	@Test
	void aWaypointGivesItsCoordinatesTextAndItsDistanceToTheBlock() {
		ServerPlayerEntity steve = boot();
		VerticallyPositionedWaypoint tower = new VerticallyPositionedWaypoint() {
			public int getMapIconWidth() { return 8; }
			public int getWorldX() { return 100; }
			public int getWorldY() { return 80; }
			public int getWorldZ() { return -40; }
		};
		TranslationTextComponent text = (TranslationTextComponent) tower.getCoordsText();
		assertEquals("gui.lotr.map.coordsY", text.func_150268_i());
		assertArrayEquals(new Object[] { 100, 80, -40 }, text.func_150271_j());

		steve.func_70107_b(100.5, 80, -39.5);
		// At (100.5, 80, -39.5) the distance is 0, so it is measured to the point x + 0.5, y, z +
		// 0.5 of the block.
		assertEquals(0D, tower.getDistanceFromPlayer(steve), 1e-9, "the column's centre at the block's bottom");
		steve.func_70107_b(103.5, 84, -39.5);
		// Offsets of 3 in x and 4 in y give 5, since 3*3 + 4*4 = 25.
		assertEquals(5D, tower.getDistanceFromPlayer(steve), 1e-9);
	}
}
