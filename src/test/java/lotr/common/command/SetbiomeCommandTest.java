/*
 * Tests the lotr_setbiome command, which fills whole chunks' biome arrays with one biome, for a
 * player's chunk or a box of chunks. runAs dispatches a line with the player as command source and
 * returns the command's result, read here as the number of chunks set, or 0 on failure. allOf
 * checks every biome entry of a chunk, and each chunk's modified flag shows which chunks were
 * touched.
 */
package lotr.common.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRBiomes;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;

class SetbiomeCommandTest extends HostTestBase {
	private int runAs(ServerPlayerEntity player, String line) {
		return server.func_195571_aL().func_197059_a(player.func_195051_bN(), line);
	}

	private static boolean allOf(Chunk chunk, Biome biome) {
		return Arrays.stream(chunk.func_225549_i_().lotr$getBiomes()).allMatch(b -> b == biome);
	}

	@Test
	void setsThePlayersChunkAndMarksItToBeSaved() {
		ServerPlayerEntity steve = boot();
		ServerWorld world = server.func_241755_D_();
		// x 40.5 and z -20.5 fall in chunk 2, -2, since 40 >> 4 = 2 and -21 >> 4 = -2.
		steve.func_70107_b(40.5, 70, -20.5);
		server.setOp(steve.func_146103_bH(), 3);

		assertEquals(1, runAs(steve, "lotr_setbiome lotr:rhudel"));
		Chunk chunk = world.func_212866_a_(2, -2);
		assertTrue(allOf(chunk, LOTRBiomes.RHUDEL.getInitialisedBiome()));
		assertEquals(LOTRBiomes.RHUDEL.getInitialisedBiome(), chunk.func_225549_i_().func_225526_b_(1, 40, 3));
		assertTrue(chunk.isModified());
		assertFalse(world.func_212866_a_(2, -1).isModified(), "the next chunk is left alone");
		assertTrue(output.contains("[to Steve] Biome of chunk 2, -2 set to lotr:rhudel"), output.toString());
	}

	@Test
	void setsEveryChunkOfTheBoxGivenInEitherOrder() {
		ServerPlayerEntity steve = boot();
		ServerWorld world = server.func_241755_D_();
		server.setOp(steve.func_146103_bH(), 3);

		// x from -17 to 20 spans chunks -2 to 1 and z from -5 to 40 spans chunks -1 to 2, so 4 × 4
		// = 16 chunks even though the first corner is the higher one.
		assertEquals(16, runAs(steve, "lotr_setbiome lotr:mordor 20 0 -5 -17 90 40"));
		Biome mordor = LOTRBiomes.MORDOR.getInitialisedBiome();
		for (int x = -2; x <= 1; x++) {
			for (int z = -1; z <= 2; z++) {
				assertTrue(allOf(world.func_212866_a_(x, z), mordor), x + ", " + z);
				assertTrue(world.func_212866_a_(x, z).isModified());
			}
		}
		// Chunks 2 and -3 along x lie just outside the box and must stay unmodified.
		assertFalse(world.func_212866_a_(2, 0).isModified());
		assertFalse(world.func_212866_a_(-3, 0).isModified());
		assertTrue(output.contains("[to Steve] Set biome lotr:mordor for 16 chunks"), output.toString());
	}

	@Test
	void anUnknownBiomeIsAnErrorAndChangesNothing() {
		ServerPlayerEntity steve = boot();
		server.setOp(steve.func_146103_bH(), 3);

		assertEquals(0, runAs(steve, "lotr_setbiome lotr:nowhere"));
		assertEquals(0, runAs(steve, "lotr_setbiome lotr:nowhere 0 0 0 40 0 40"));
		// Both forms fail with the same message, so it is recorded twice.
		assertEquals(2, output.stream().filter("[to Steve] Unknown biome: lotr:nowhere"::equals).count(), output.toString());
		assertFalse(server.func_241755_D_().func_212866_a_(0, 0).isModified());
	}

	@Test
	void needsOperatorLevelThree() {
		ServerPlayerEntity steve = boot();
		server.setOp(steve.func_146103_bH(), 2);

		assertEquals(0, runAs(steve, "lotr_setbiome lotr:rhudel"));
		assertFalse(server.func_241755_D_().func_212866_a_(0, 0).isModified());
		// A box from 0 to 0 covers only chunk 0, 0, hence a result of 1.
		assertEquals(1, server.runCommand("lotr_setbiome lotr:rhudel 0 0 0 0 0 0"), "the console runs the box form");
		assertFalse(server.runCommand("lotr_setbiome lotr:rhudel") > 0, "the single form needs a player");
	}
}
