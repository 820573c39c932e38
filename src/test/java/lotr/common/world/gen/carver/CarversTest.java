/*
 * Checks which block states the canyon and underwater carvers accept for carving, calling their
 * check methods directly on block states after booting the host.
 */
package lotr.common.world.gen.carver;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRBlocks;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.carver.WorldCarver;

class CarversTest extends HostTestBase {
	/**
	 * AIR and WATER go in as the second state, the one the test name treats as lying above the
	 * carved block.
	 */
	private static final BlockState AIR = Blocks.field_150350_a.func_176223_P();
	private static final BlockState WATER = Blocks.field_150355_j.func_176223_P();

	@Test
	void canyonsCutStoneAndSoilAndCutSandOrGravelOnlyWithoutWaterAbove() {
		boot();
		MiddleEarthCanyonCarver canyon = (MiddleEarthCanyonCarver) LOTRWorldCarvers.CANYON.get();
		assertTrue(canyon.func_222707_a(Blocks.field_150348_b.func_176223_P(), WATER));
		assertTrue(canyon.func_222707_a(LOTRBlocks.MORDOR_DIRT.get().func_176223_P(), AIR));
		// Sand is carved under air but not under water, and Mordor gravel is likewise refused
		// under water.
		assertTrue(canyon.func_222707_a(Blocks.field_150354_m.func_176223_P(), AIR));
		assertFalse(canyon.func_222707_a(Blocks.field_150354_m.func_176223_P(), WATER));
		assertFalse(canyon.func_222707_a(LOTRBlocks.MORDOR_GRAVEL.get().func_176223_P(), WATER));
		assertFalse(canyon.func_222707_a(Blocks.field_196617_K.func_176223_P(), AIR), "logs are not carved");

		// Both underwater carvers get the same one-state checks, and gravel is accepted by both.
		for (WorldCarver<?> underwater : new WorldCarver<?>[] { LOTRWorldCarvers.UNDERWATER_CANYON.get(), LOTRWorldCarvers.UNDERWATER_CAVE.get() }) {
			assertTrue(underwater.func_222706_a(Blocks.field_150351_n.func_176223_P()), "gravel under the sea is carved");
			assertTrue(underwater.func_222706_a(Blocks.field_150348_b.func_176223_P()));
			assertFalse(underwater.func_222706_a(Blocks.field_196617_K.func_176223_P()));
		}
	}
}
