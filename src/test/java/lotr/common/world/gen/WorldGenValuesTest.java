/*
 * Checks fixed values without booting a host: one mountain spot's position and boosts, the number
 * of spots, that only Minas Tirith is a depression, and the defaults of a new
 * MiddleEarthBiomeGenSettings.
 */
package lotr.common.world.gen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WorldGenValuesTest {
	@Test
	void mountainSpotsAndBiomeGenSettingsGiveTheirValues() {
		MountainSpots lonely = MountainSpots.LONELY_MOUNTAIN;
		assertEquals(List.of(83521, -15935), List.of(lonely.x, lonely.z));
		assertEquals(700D, lonely.radius);
		assertEquals(4.5D, lonely.depthBoost);
		assertEquals(0D, lonely.scaleBoost);
		// Adding or removing a spot changes this count and fails the test.
		assertEquals(27, MountainSpots.values().length);
		List<MountainSpots> depressions = Arrays.stream(MountainSpots.values()).filter(s -> s.isDepression).collect(Collectors.toList());
		assertEquals(List.of(MountainSpots.MINAS_TIRITH), depressions);
		assertTrue(MountainSpots.MINAS_TIRITH.depthBoost < 0D, "the depression lowers the ground");

		MiddleEarthBiomeGenSettings settings = new MiddleEarthBiomeGenSettings();
		assertEquals(5, settings.getClassicBiomeSize());
		assertEquals(6, settings.getRiverSize());
	}
}
