/*
 * Tests protection banners end to end on a booted host. The checks cover placement and the
 * protection level taken from the block below, the placer's ownership carried in the item, the
 * configuration screen and its saved settings, which player actions are blocked inside the area,
 * and mob spawning and explosions. Banners are placed through the real item-use path by place, and
 * their tile entity is read back from the block above. Screen tests drive the client screen's
 * widgets and rely on the packet exchange with the server to update the same tile entity the test
 * holds.
 */
package lotr.common.bannerprotection;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.gui.BannerConfigurationScreen;
import lotr.client.gui.widget.BannerTextFieldWidget;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.tileentity.ProtectionBannerTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

class BannersTest extends HostTestBase {
	/**
	 * Every banner placed with steveBanner stands on the block at this position, so its tile
	 * entity is one block above it. Distances such as "inside" and "outside" are measured from
	 * here.
	 */
	private static final BlockPos BASE = new BlockPos(0, 64, 0);

	private static BlockRayTraceResult top(BlockPos pos) {
		// Builds a hit on the upward face at the centre of the block's top, as if the player had
		// clicked that face.
		return new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false);
	}

	/** The player places the banner item in hand on top of the block at the position. */
	private ProtectionBannerTileEntity place(ServerPlayerEntity player, BlockPos on, Block base) {
		// The base block is set first so that the banner has something to stand on. The player is
		// then placed three blocks east and one up, close enough to use the block.
		player.field_70170_p.func_175656_a(on, base.func_176223_P());
		player.func_70107_b(on.func_177958_n() + 3, on.func_177956_o() + 1, on.func_177952_p());
		player.field_71134_c.func_219441_a(player, player.field_70170_p, player.func_184614_ca(), Hand.MAIN_HAND, top(on));
		// Three ticks let placement finish before the tile entity is read. This returns null-cast
		// if nothing was placed above the base.
		tick(3);
		return (ProtectionBannerTileEntity) player.field_70170_p.func_175625_s(on.func_177984_a());
	}

	/**
	 * Expects Steve to be holding nothing that matters, since his main-hand item is overwritten
	 * with a Gondor banner.
	 */
	private ProtectionBannerTileEntity steveBanner(ServerPlayerEntity steve) {
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.GONDOR_BANNER.get()));
		// This base block gives the GOLD protection level checked in the first test.
		return place(steve, BASE, Blocks.field_150340_R);
	}

	/** Steve uses his banner and its configuration screen opens. */
	private BannerConfigurationScreen openConfiguration() {
		Minecraft mc = Minecraft.func_71410_x();
		// Uses the block above the base, where steveBanner put the banner. The screen must already
		// be open on the client after this call, or the cast fails.
		mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND, top(BASE.func_177984_a()));
		return open((BannerConfigurationScreen) mc.field_71462_r);
	}

	private static Widget widget(Screen screen, String key) {
		// Finds the first button whose label is a translation with exactly this key. It throws if
		// none matches, so a renamed key fails the test here.
		return screen.getButtons().stream().filter(w -> w.func_230458_i_() instanceof TranslationTextComponent && ((TranslationTextComponent) w.func_230458_i_()).func_150268_i().equals(key)).findFirst().orElseThrow();
	}

	@Test
	void bannerOnAMetalBlockProtectsForItsPlacerAndItsItemKeepsTheSettings() {
		// boot("Alex") is used wherever a second player named Alex is later fetched with
		// player("Alex").
		ServerPlayerEntity steve = boot("Alex");
		ProtectionBannerTileEntity banner = steveBanner(steve);
		assertEquals(BannerProtectionLevels.GOLD, banner.getProtectionLevel());
		assertEquals(steve.func_110124_au(), banner.getPlacedPlayerUUID());

		// The hand is emptied so that breaking the banner drops it as an item instead of placing
		// anything.
		steve.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		assertTrue(steve.field_71134_c.func_180237_b(BASE.func_177984_a()));
		ItemEntity drop = (ItemEntity) steve.field_70170_p.getAllEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
		// The dropped item is handed to Steve through pickup, and the test then expects it in
		// inventory slot 0.
		drop.func_70100_b_(steve);
		ItemStack item = steve.field_71071_by.func_70301_a(0);
		assertEquals(LOTRItems.GONDOR_BANNER.get(), item.func_77973_b());
		// The picked-up stack must keep the placer under ProtectionData, which is how the owner
		// travels with the item.
		assertTrue(item.func_77978_p().func_74775_l("ProtectionData").func_186855_b("placedPlayer"));

		ServerPlayerEntity alex = player("Alex");
		alex.func_184611_a(Hand.MAIN_HAND, item);
		// Alex places the same stack far away on a silver block. The level comes from the new
		// block, but the owner stays Steve.
		ProtectionBannerTileEntity moved = place(alex, new BlockPos(200, 64, 0), LOTRBlocks.SILVER_BLOCK.get());
		assertEquals(BannerProtectionLevels.SILVER, moved.getProtectionLevel());
		assertEquals(steve.func_110124_au(), moved.getPlacedPlayerUUID(), "the item carried its owner");
	}

	@Test
	void onlyAPlayerWithTheBannerPermissionGetsTheConfigurationScreen() {
		ServerPlayerEntity steve = boot("Alex");
		steveBanner(steve);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND, top(BASE.func_177984_a()));
		assertTrue(mc.field_71462_r instanceof BannerConfigurationScreen);
		// Closes the screen, so the later null check really tests Alex's banner.
		mc.func_147108_a(null);

		ServerPlayerEntity alex = player("Alex");
		alex.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.ROHAN_BANNER.get()));
		BlockPos far = new BlockPos(300, 64, 0);
		// Alex's banner is 300 blocks away, outside Steve's own banner's area.
		place(alex, far, Blocks.field_150340_R);
		mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND, top(far.func_177984_a()));
		// Steve lacks permission on Alex's banner, so no screen opens and he is sent the
		// land-protected message instead.
		assertNull(mc.field_71462_r);
		assertTrue(output.stream().anyMatch(l -> l.startsWith("[to Steve] message.lotr.banner.land_protected")), output.toString());
	}

	@Test
	void settingsSavedFromTheScreenApplyToTheBanner() {
		ServerPlayerEntity steve = boot("Alex");
		// The fellowship must exist before it can be named in the whitelist as "f/Rangers".
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Rangers", false));
		ProtectionBannerTileEntity banner = steveBanner(steve);
		Minecraft mc = Minecraft.func_71410_x();
		BannerConfigurationScreen screen = openConfiguration();

		click(widget(screen, "gui.lotr.banner_configuration.type_faction"));
		// The alignment field is the one text field that is not a BannerTextFieldWidget.
		TextFieldWidget alignment = widgets(screen, TextFieldWidget.class).stream().filter(f -> !(f instanceof BannerTextFieldWidget)).findFirst().orElseThrow();
		alignment.func_146180_a("50");
		alignment.func_146195_b(false);
		// The add-player and add-fellowship buttons each add one name field, in that order, which
		// is why index 0 is the player and index 1 the fellowship.
		click(widget(screen, "gui.lotr.banner_configuration.whitelist.add_player"));
		click(widget(screen, "gui.lotr.banner_configuration.whitelist.add_fellowship"));
		List<BannerTextFieldWidget> names = widgets(screen, BannerTextFieldWidget.class);
		names.get(0).func_146180_a("Alex");
		// The "f/" prefix makes the entry a fellowship profile rather than a player name.
		names.get(1).func_146180_a("f/Rangers");
		tick(1);
		click(widget(screen, "gui.lotr.banner_configuration.send_update"));

		// After one click on the button labelled with the faction-type key, the saved ownership
		// type is expected to be PLAYER.
		assertEquals(BannerProtectionOwners.PLAYER, banner.getProtectionType());
		assertEquals(50F, banner.getAlignmentLevel());
		assertEquals(2, banner.getProtectionWhitelist().size());
		assertEquals(player("Alex").func_110124_au(), banner.getProtectionWhitelist().get(0).getProfile().getId());
		assertTrue(banner.getProtectionWhitelist().get(1).getProfile() instanceof BannerProfileFellowship);
		// The answer from the server must update the screen already open rather than replace it.
		assertSame(screen, mc.field_71462_r, "the open screen takes the server's answer");
	}

	@Test
	void deletingAWhitelistEntryKeepsTheNamesOfTheEntriesBelowIt() {
		ServerPlayerEntity steve = boot("Alex");
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Rangers", false));
		ProtectionBannerTileEntity banner = steveBanner(steve);
		BannerConfigurationScreen screen = openConfiguration();
		click(widget(screen, "gui.lotr.banner_configuration.type_faction"));
		click(widget(screen, "gui.lotr.banner_configuration.whitelist.add_player"));
		click(widget(screen, "gui.lotr.banner_configuration.whitelist.add_fellowship"));
		List<BannerTextFieldWidget> names = widgets(screen, BannerTextFieldWidget.class);
		names.get(0).func_146180_a("Alex");
		names.get(1).func_146180_a("f/Rangers");
		tick(1);
		click(widget(screen, "gui.lotr.banner_configuration.send_update"));
		assertEquals(2, banner.getProtectionWhitelist().size());

		// With the two entries from above, this delete removes the first one, the player Alex.
		click(widget(screen, "gui.lotr.banner_configuration.whitelist.delete"));
		tick(1);
		click(widget(screen, "gui.lotr.banner_configuration.send_update"));
		// Only the fellowship is left. It must still resolve as a fellowship profile, which shows
		// its typed name moved up with it.
		assertEquals(1, banner.getProtectionWhitelist().size());
		assertTrue(banner.getProtectionWhitelist().get(0).getProfile() instanceof BannerProfileFellowship, "the fellowship moved up keeps its name");
	}

	@Test
	void aNameTypedBeforeEscIsSaved() {
		ServerPlayerEntity steve = boot("Alex");
		ProtectionBannerTileEntity banner = steveBanner(steve);
		Minecraft mc = Minecraft.func_71410_x();
		BannerConfigurationScreen screen = openConfiguration();
		click(widget(screen, "gui.lotr.banner_configuration.type_faction"));
		click(widget(screen, "gui.lotr.banner_configuration.whitelist.add_player"));
		// The field is clicked before typing so that the typed keys go into it.
		click(widgets(screen, BannerTextFieldWidget.class).get(0));
		type("Alex");
		// Key code 256 is GLFW's Escape. The test expects that closing the screen this way still
		// sends the typed name.
		screen.func_231046_a_(256, 0, 0);

		assertNull(mc.field_71462_r);
		assertEquals(1, banner.getProtectionWhitelist().size());
		assertEquals(player("Alex").func_110124_au(), banner.getProtectionWhitelist().get(0).getProfile().getId());
	}

	@Test
	void strangersCannotEditInsideTheAreaButWhitelistedPlayersAndAnyoneOutsideCan() {
		ServerPlayerEntity steve = boot("Alex");
		ProtectionBannerTileEntity banner = steveBanner(steve);
		ServerWorld world = steve.func_71121_q();
		ServerPlayerEntity alex = player("Alex");
		// Five blocks east and five south of the banner lies inside the protected area.
		BlockPos inside = BASE.func_177982_a(5, 0, 5);
		alex.func_70107_b(inside.func_177958_n(), inside.func_177956_o() + 1, inside.func_177952_p() + 2);

		world.func_175656_a(inside, Blocks.field_150346_d.func_176223_P());
		assertFalse(alex.field_71134_c.func_180237_b(inside), "break");
		alex.func_184611_a(Hand.MAIN_HAND, new ItemStack(new BlockItem(Blocks.field_150346_d, new Item.Properties())));
		alex.field_71134_c.func_219441_a(alex, world, alex.func_184614_ca(), Hand.MAIN_HAND, top(inside));
		// The block above stays air, so the dirt placement was refused.
		assertTrue(world.func_175623_d(inside.func_177984_a()), "place");

		BlockPos water = inside.func_177982_a(0, 0, 2);
		world.func_175656_a(water, Blocks.field_150355_j.func_176223_P());
		alex.func_70107_b(water.func_177958_n() + 0.5, water.func_177956_o() + 1, water.func_177952_p() + 0.5);
		// Pitch 90 makes Alex look straight down at the water below him, which is what the bucket
		// use relies on.
		alex.field_70125_A = 90F;
		alex.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151133_ar));
		alex.func_184614_ca().func_77957_a(world, alex, Hand.MAIN_HAND);
		// The water is still there, so the bucket could not pick it up inside the area.
		assertTrue(world.func_180495_p(water).func_203425_a(Blocks.field_150355_j), "bucket");

		BlockPos farmland = inside.func_177982_a(2, 0, 0);
		world.func_175656_a(farmland, Blocks.field_150458_ak.func_176223_P());
		((FarmlandBlock) Blocks.field_150458_ak).func_180658_a(world, farmland, alex, 2.0F);
		assertTrue(world.func_180495_p(farmland).func_203425_a(Blocks.field_150458_ak), "trample");

		BlockPos door = inside.func_177982_a(-2, 0, 0);
		world.func_175656_a(door, Blocks.field_180413_ao.func_176223_P());
		// Both halves of the door are set by hand, lower then upper, so the door is complete
		// before it is used.
		world.func_175656_a(door.func_177984_a(), Blocks.field_180413_ao.func_176223_P().func_206870_a(DoorBlock.field_176523_O, DoubleBlockHalf.UPPER));
		alex.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		alex.field_71134_c.func_219441_a(alex, world, ItemStack.field_190927_a, Hand.MAIN_HAND, top(door));
		assertFalse(world.func_180495_p(door).func_177229_b(DoorBlock.field_176519_b), "door");

		BlockPos chest = inside.func_177982_a(-4, 0, 0);
		world.func_175656_a(chest, Blocks.field_150486_ae.func_176223_P());
		alex.field_71134_c.func_219441_a(alex, world, ItemStack.field_190927_a, Hand.MAIN_HAND, top(chest));
		// No container menu is opened for Alex at the chest.
		assertNull(alex.field_71070_bA, "container");

		banner.setProtectionType(BannerProtectionOwners.PLAYER);
		// Whitelisting Alex with only DOORS lets him open doors, while breaking stays denied.
		banner.setProtectionWhitelist(List.of(new ProtectionBannerTileEntity.ProtectionEntry(new BannerProfilePlayer(alex.func_110124_au(), "Alex")).addPerm(BannerPermissions.DOORS)));
		alex.field_71134_c.func_219441_a(alex, world, ItemStack.field_190927_a, Hand.MAIN_HAND, top(door));
		assertTrue(world.func_180495_p(door).func_177229_b(DoorBlock.field_176519_b), "whitelisted for doors");
		assertFalse(alex.field_71134_c.func_180237_b(inside), "but not for breaking");

		// Forty blocks east of the banner is outside the area, so breaking works there with no
		// permission.
		BlockPos outside = BASE.func_177982_a(40, 0, 0);
		world.func_175656_a(outside, Blocks.field_150346_d.func_176223_P());
		assertTrue(alex.field_71134_c.func_180237_b(outside));
	}

	@Test
	void aPledgedAllyAtACastleBannerNotYetSavedHasOnlyItsDefaultPermissions() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		alex.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.MORDOR_BANNER.get()));
		// Alex's banner stands on the siege controller block, and its default permissions are
		// limited to doors.
		ProtectionBannerTileEntity banner = place(alex, BASE, LOTRBlocks.SIEGE_MID_CONTROLLER.get());
		banner.setDefaultPerms(List.of(BannerPermissions.DOORS));
		CompoundNBT nbt = new CompoundNBT();
		CompoundNBT alignments = new CompoundNBT();
		// Steve's alignment data is loaded with 100 alignment toward lotr:mordor and a pledge to
		// it, so he counts as a pledged ally of the banner's faction.
		alignments.func_74776_a("lotr:mordor", 100F);
		nbt.func_218657_a("Alignments", alignments);
		nbt.func_74778_a("PledgeFaction", "lotr:mordor");
		LOTRLevelData.serverInstance().getData(steve).getAlignmentData().load(nbt);
		ServerWorld world = steve.func_71121_q();
		// This is one block higher than in the other tests, because the check point is raised by
		// one above BASE.
		BlockPos inside = BASE.func_177982_a(6, 1, 0);
		steve.func_70107_b(inside.func_177958_n(), inside.func_177956_o() + 1, inside.func_177952_p() + 2);

		world.func_175656_a(inside, Blocks.field_150346_d.func_176223_P());
		assertFalse(steve.field_71134_c.func_180237_b(inside), "breaking is not a default permission");
		BlockPos door = inside.func_177982_a(0, 0, 3);
		world.func_175656_a(door, Blocks.field_180413_ao.func_176223_P());
		world.func_175656_a(door.func_177984_a(), Blocks.field_180413_ao.func_176223_P().func_206870_a(DoorBlock.field_176523_O, DoubleBlockHalf.UPPER));
		steve.field_71134_c.func_219441_a(steve, world, ItemStack.field_190927_a, Hand.MAIN_HAND, top(door));
		assertTrue(world.func_180495_p(door).func_177229_b(DoorBlock.field_176519_b), "doors are");
	}

	@Test
	void mobsDoNotSpawnAndExplosionsSpareBlocksInsideTheArea() {
		ServerPlayerEntity steve = boot();
		steveBanner(steve);
		ServerWorld world = steve.func_71121_q();
		// Four blocks from the banner is inside the area, so natural spawning is refused there,
		// while sixty blocks away it is allowed.
		assertFalse(world.spawnNaturally(new WolfEntity(null, world), 4, 65, 4));
		assertTrue(world.spawnNaturally(new WolfEntity(null, world), 60, 65, 60));

		WolfEntity creeper = new WolfEntity(null, world);
		BlockPos inside = BASE.func_177982_a(6, 0, 0), outside = BASE.func_177982_a(60, 0, 0);
		world.func_175656_a(inside, Blocks.field_150346_d.func_176223_P());
		world.func_175656_a(outside, Blocks.field_150346_d.func_176223_P());
		// Both explosions have the same power. Only the one inside the area must leave its dirt
		// block standing.
		world.func_217385_a(creeper, 6.5, 64.5, 0.5, 2F, Explosion.Mode.BREAK);
		world.func_217385_a(creeper, 60.5, 64.5, 0.5, 2F, Explosion.Mode.BREAK);
		assertFalse(world.func_175623_d(inside));
		assertTrue(world.func_175623_d(outside));
	}
}
