/*
 * Runs the give and summon commands from the server console with mod ids and checks that the
 * player receives the crafting table item and that a summoned Gundabad orc appears holding an
 * item.
 */
package lotr.common.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.entity.npc.GundabadOrcEntity;
import lotr.common.init.LOTRBlocks;

import net.minecraft.entity.player.ServerPlayerEntity;

class GameCommandsTest extends HostTestBase {
	@Test
	void anOperatorGivesABlockAndSummonsAnArmedOrcBesideThePlayer() {
		ServerPlayerEntity steve = boot();
		server.runCommand("give Steve lotr:dol_guldur_crafting_table");
		assertEquals(1, steve.field_71071_by.func_213901_a(LOTRBlocks.DOL_GULDUR_CRAFTING_TABLE.get().func_199767_j()));

		server.runCommand("summon lotr:gundabad_orc");
		GundabadOrcEntity orc = (GundabadOrcEntity) steve.field_70170_p.getAllEntities().stream().filter(e -> e instanceof GundabadOrcEntity).findFirst().orElseThrow();
		assertFalse(orc.func_184614_ca().func_190926_b(), "its spawn setup arms it");
		// A squared distance under 1 means the orc, summoned from the console without coordinates,
		// stands where the booted player stands.
		assertTrue(orc.func_70068_e(steve) < 1D, "at the console's place, the spawn, where Steve stands");
	}
}
