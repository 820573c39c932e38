/*
 * Tests saving and restoring a castle structure by clicking with items on a banner placed over a
 * siege controller block. The use helpers equip an item and send a block click through the
 * player's interaction manager onto the top face of a position, which triggers every step. The
 * first test checks the chat replies and that a block saved with the structure comes back while a
 * block added later is cleared. The second checks the castle record in the level data, its chunk
 * forcing, renaming and removal, and that the owning fellowship survives a server restart.
 */
package lotr.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

import lotr.ExampleHost;
import lotr.HostTestBase;
import lotr.common.data.CastleData;
import lotr.common.data.LOTRLevelData;
import lotr.common.fac.FactionPointers;
import lotr.common.fellowship.Fellowship;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.world.ForgeChunkManager;

class CastleStructureTest extends HostTestBase {
	private static final BlockPos BASE = new BlockPos(0, 64, 0);

	private void use(ServerPlayerEntity player, Item item, BlockPos pos) {
		use(player, new ItemStack(item), pos);
	}

	private void use(ServerPlayerEntity player, ItemStack item, BlockPos pos) {
		player.func_184611_a(Hand.MAIN_HAND, item);
		// The hit point is the center of the block's top face, with face UP, so every click lands
		// on top of pos.
		player.field_71134_c.func_219441_a(player, player.func_71121_q(), player.func_184614_ca(), Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false));
	}

	@Test
	void aCreativePlayerSavesTheCastleWithAGoldenHoeAndRestoresItWithAGoldenAxe() {
		ServerPlayerEntity steve = boot();
		ServerWorld world = steve.func_71121_q();
		server.runCommand("gamemode creative Steve");
		steve.func_70107_b(3, 65, 0);
		world.func_175656_a(BASE, LOTRBlocks.SIEGE_MID_CONTROLLER.get().func_176223_P());
		// The banner is placed by clicking the top of the controller, and one tick passes before
		// the next clicks target the position above the base.
		use(steve, LOTRItems.GONDOR_BANNER.get(), BASE);
		tick(1);
		// The wall is away from the base at x 10, z -20; the other position is higher up, at y
		// 100.
		BlockPos wall = new BlockPos(10, 70, -20), above = new BlockPos(5, 100, 5);

		// A restore attempt before anything is saved must give the failure reply asserted next.
		use(steve, Items.field_151006_E, BASE.func_177984_a());
		assertTrue(output.contains("[to Steve] ошибка вставки!"), "nothing saved yet: " + output);

		world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
		use(steve, Items.field_151013_M, BASE.func_177984_a());
		assertTrue(output.contains("[to Steve] сохранено успешно!"), output.toString());

		// After the save the wall is removed and a new block is set higher up; the restore must
		// put the wall back, clear that new block and keep the banner.
		world.func_175656_a(wall, Blocks.field_150350_a.func_176223_P());
		world.func_175656_a(above, Blocks.field_150348_b.func_176223_P());
		use(steve, Items.field_151006_E, BASE.func_177984_a());
		assertTrue(output.contains("[to Steve] вставка проведена успешно!"), output.toString());
		assertTrue(world.func_180495_p(wall).func_203425_a(Blocks.field_150348_b));
		assertTrue(world.func_175623_d(above));
		assertTrue(world.func_175625_s(BASE.func_177984_a()) instanceof ProtectionBannerTileEntity);
	}

	@Test
	void savingTheStructureRecordsACastleOfTheBannersFactionOwnedByThePlayersGreatFellowship() {
		ServerPlayerEntity steve = boot();
		ServerWorld world = steve.func_71121_q();
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.GREAT_FELLOWSHIP_PROCLAMATION.get()));
		// The fellowship is created by the packet while the proclamation is held, and the true
		// flag makes it a great fellowship; it is then read back as the first entry in the
		// player's list.
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Company", true));
		Fellowship company = LOTRLevelData.serverInstance().getData(steve).getFellowshipData().getFellowships().get(0);
		// Creative mode is granted here through the abilities flag instead of the gamemode
		// command.
		steve.field_71075_bZ.field_75098_d = true;
		steve.func_70107_b(3, 65, 0);
		world.func_175656_a(BASE, LOTRBlocks.SIEGE_MID_CONTROLLER.get().func_176223_P());
		use(steve, LOTRItems.MORDOR_BANNER.get(), BASE);
		tick(1);

		use(steve, Items.field_151013_M, BASE.func_177984_a());
		// The entry for this base is found at y 0, while the castle itself records y 65, the
		// banner's height.
		CastleData castle = LOTRLevelData.serverInstance().getCastleMap().get(new BlockPos(0, 0, 0));
		assertEquals(CastleData.DEFAULT_CASTLE_NAME, castle.getNameToShow());
		assertEquals(65, castle.getY());
		assertSame(FactionPointers.MORDOR, castle.getFaction());
		assertEquals(company.getFellowshipId(), castle.getOwningFellowshipID());
		// Saving forces the chunk at 0, 0; removing the castle below releases it again.
		assertTrue(ForgeChunkManager.isForced(world, 0, 0));
		use(steve, Items.field_151013_M, BASE.func_177984_a());
		// The second save returns the same castle object instead of creating a new one.
		assertSame(castle, LOTRLevelData.serverInstance().getCastle(BASE), "a second save keeps the castle");

		// Clicking with a stack given a display name renames the castle to that name.
		use(steve, new ItemStack(Items.field_151008_G).func_200302_a(new StringTextComponent("Barad")), BASE.func_177984_a());
		assertEquals("Barad", castle.getNameToShow());
		use(steve, Items.field_221803_eL, BASE.func_177984_a());
		assertNull(LOTRLevelData.serverInstance().getCastle(BASE));
		assertFalse(ForgeChunkManager.isForced(world, 0, 0));

		// The castle is saved again before the stop, and the fresh server booted from the same
		// world directory must read its owner back.
		use(steve, Items.field_151013_M, BASE.func_177984_a());
		server.stop();
		server = ExampleHost.boot(new File(worldDir.toFile(), "world"), "Steve");
		assertEquals(company.getFellowshipId(), LOTRLevelData.serverInstance().getCastle(BASE).getOwningFellowshipID(), "kept in castles.dat");
	}
}
