/*
 * Exercises the mod's blocks on a booted host server through the same item-use path a player
 * takes: each test places blocks, drives them with clicks, ticks or menu slot clicks, and then
 * checks block states, tile-entity fields, inventories and the recorded message lines in output.
 * The click helper puts a stack in the main hand and uses it on the top face of a position, so
 * clicking the block below a target places a block at the target. The reload helper pushes a tile
 * entity through its save data into a fresh instance to show which fields survive saving. The
 * boot, tick, open, clickSlot, server and output members come from HostTestBase.
 */
package lotr.common.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.gui.inv.AlloyForgeScreen;
import lotr.client.gui.inv.FactionCraftingScreen;
import lotr.common.entity.npc.TrollEntity;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.item.VesselDrinkItem;
import lotr.common.tileentity.AlembicTileEntity;
import lotr.common.tileentity.HookahTileEntity;
import lotr.common.tileentity.OrcForgeTileEntity;
import lotr.common.tileentity.PalantirTileEntity;
import lotr.common.tileentity.TreasuryChestTileEntity;
import lotr.common.tileentity.TrollStatueTileEntity;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ComposterBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

class BlocksTest extends HostTestBase {
	/**
	 * Most tests set stone one block below this position and click that stone's top face, so the
	 * placed block and its tile entity land exactly here.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 2);

	/** The player right-clicks the block at the position with the stack in hand. */
	static void click(ServerPlayerEntity player, BlockPos pos, ItemStack stack) {
		// The stack goes into the main hand before the use call so that afterwards the hand shows
		// what the use left: an empty hand, a wooden mug, or the same worn flint and steel.
		player.func_184611_a(Hand.MAIN_HAND, stack);
		// The hit names the UP face of pos, so placeable items go onto the block above pos while
		// blocks that react to use act on pos itself.
		player.field_71134_c.func_219441_a(player, player.field_70170_p, stack, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
	}

	/**
	 * LIGHT potency is used to provoke the weak-alcohol refusal and POTENT to fill the alembic.
	 */
	static ItemStack ale(VesselDrinkItem.Potency potency) {
		ItemStack ale = new ItemStack(LOTRItems.DWARVEN_ALE.get());
		VesselDrinkItem.setPotency(ale, potency);
		return ale;
	}

	/** The tile entity as a new one reads it back from what it saved. */
	static <T extends TileEntity> T reload(T tile, T fresh) {
		// The fresh tile is loaded from the original's block state and saved data only, so any
		// value the caller's assertions read from it must have gone through save and load.
		fresh.func_230337_a_(tile.func_195044_w(), tile.func_189515_b(new CompoundNBT()));
		return fresh;
	}

	@Test
	void alembicDistilsFourPotentDrinksIntoABottleOfAlcohol() {
		ServerPlayerEntity steve = boot();
		World world = steve.field_70170_p;
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		// Placing the alembic item on the stone puts the block at POS, which the cast on the next
		// line relies on.
		click(steve, POS.func_177977_b(), new ItemStack(LOTRItems.ALEMBIC.get()));
		AlembicTileEntity alembic = (AlembicTileEntity) world.func_175625_s(POS);
		// A light ale is refused with the weak-alcohol message and is not added to the batch.
		click(steve, POS, ale(VesselDrinkItem.Potency.LIGHT));
		assertTrue(output.stream().anyMatch(m -> m.contains("block.alembic.weak_alcohol")), output.toString());
		// A match on an alembic that is not yet full only gives the not-full message.
		click(steve, POS, new ItemStack(LOTRItems.POCKET_MATCH.get()));
		assertTrue(output.stream().anyMatch(m -> m.contains("block.alembic.not_full")), output.toString());
		// Four potent drinks fill it to a capacity of 4, and each click leaves an empty wooden mug
		// in the hand.
		for (int i = 0; i < 4; i++) click(steve, POS, ale(VesselDrinkItem.Potency.POTENT));
		assertEquals(4, alembic.getCapacity());
		assertSame(LOTRItems.WOODEN_MUG.get(), steve.func_184614_ca().func_77973_b(), "the drink leaves its mug");
		// With four drinks in, the match is used up and the block's STATE property goes from 0 to
		// 1, which the test treats as lit.
		click(steve, POS, new ItemStack(LOTRItems.POCKET_MATCH.get()));
		assertTrue(steve.func_184614_ca().func_190926_b(), "the match is struck");
		assertEquals(1, world.func_180495_p(POS).func_177229_b(AlembicBlock.STATE));
		// The reload is checked before any ticking, so the saved batch is the one just lit.
		assertEquals(4, reload(alembic, new AlembicTileEntity()).getCapacity(), "the alembic keeps its batch through save and load");
		// 3601 ticks, one past 3600, are run before the batch is expected to be full.
		tick(3601);
		assertTrue(alembic.isFull());
		// Using this item on the finished alembic yields exactly one bottle of alcohol and returns
		// STATE to 0.
		click(steve, POS, new ItemStack(Items.field_151069_bo));
		assertEquals(1, steve.field_71071_by.func_213901_a(LOTRItems.BOTTLE_OF_ALCOHOL.get()));
		assertEquals(0, world.func_180495_p(POS).func_177229_b(AlembicBlock.STATE));
	}

	@Test
	void aFlintAndSteelLightsAnAlembicAndAHookahAndIsOnlyWornDown() {
		ServerPlayerEntity steve = boot();
		World world = steve.field_70170_p;
		// The hookah stands two blocks along x from the alembic so the two never share a position.
		BlockPos hookah = POS.func_177982_a(2, 0, 0);
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		world.func_175656_a(hookah.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		click(steve, POS.func_177977_b(), new ItemStack(LOTRItems.ALEMBIC.get()));
		for (int i = 0; i < 4; i++) click(steve, POS, ale(VesselDrinkItem.Potency.POTENT));
		ItemStack flint = new ItemStack(Items.field_151033_d);
		// Unlike a match, the same flint-and-steel stack stays in hand and takes one point of
		// damage per lighting: 1 after the alembic, 2 after the hookah.
		click(steve, POS, flint);
		assertEquals(1, world.func_180495_p(POS).func_177229_b(AlembicBlock.STATE), "the alembic is lit");
		assertSame(flint, steve.func_184614_ca(), "the flint and steel stays in hand");
		assertEquals(1, flint.func_77952_i());
		click(steve, hookah.func_177977_b(), new ItemStack(LOTRItems.HOOKAH.get()));
		// The hookah needs pipeweed before it can be lit, so a leaf goes in first.
		click(steve, hookah, new ItemStack(LOTRItems.PIPEWEED_LEAF.get()));
		click(steve, hookah, flint);
		assertFalse(flint.func_190926_b(), "lighting the hookah keeps the flint and steel");
		assertEquals(2, flint.func_77952_i());
	}

	@Test
	void hookahTreasuryOrcForgeAndPalantirTickAndKeepTheirContents() {
		ServerPlayerEntity steve = boot();
		World world = steve.field_70170_p;
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		click(steve, POS.func_177977_b(), new ItemStack(LOTRItems.HOOKAH.get()));
		// With nothing to smoke the match is not consumed, so the hand still holds one.
		click(steve, POS, new ItemStack(LOTRItems.POCKET_MATCH.get()));
		assertEquals(1, steve.func_184614_ca().func_190916_E(), "nothing to smoke yet");
		click(steve, POS, new ItemStack(LOTRItems.PIPEWEED_LEAF.get(), 2));
		// The second click reuses whatever is left in hand, the second leaf, so both leaves go in
		// one at a time.
		click(steve, POS, steve.func_184614_ca());
		assertTrue(steve.func_184614_ca().func_190926_b(), "both leaves go in");
		// The placed hookah is swapped for a reloaded copy before lighting, so the match lighting
		// it proves the pipeweed survived save and load.
		HookahTileEntity loaded = reload((HookahTileEntity) world.func_175625_s(POS), new HookahTileEntity());
		world.func_175690_a(POS, loaded);
		click(steve, POS, new ItemStack(LOTRItems.POCKET_MATCH.get()));
		assertTrue(steve.func_184614_ca().func_190926_b(), "the pipeweed is kept, and the match lights it");
		// Food level is set to 10; one smoke with an empty hand raises it to 12 and applies an
		// effect.
		steve.func_71024_bL().func_75114_a(10);
		click(steve, POS, ItemStack.field_190927_a);
		assertEquals(12, steve.func_71024_bL().func_75116_a());
		assertTrue(steve.func_70644_a(Effects.field_76431_k));

		TreasuryChestTileEntity chest = new TreasuryChestTileEntity();
		world.func_175690_a(POS.func_177984_a(), chest);
		// Slot 35 is the last of the 36 slots the treasury chest is filled through in
		// CastleSiegesTest; the 7 coins must come back from reload.
		chest.func_70299_a(35, new ItemStack(LOTRItems.SILVER_COIN_TEN.get(), 7));
		assertEquals(7, reload(chest, new TreasuryChestTileEntity()).func_70301_a(35).func_190916_E());

		OrcForgeTileEntity forge = new OrcForgeTileEntity();
		world.func_175690_a(POS.func_177982_a(1, 0, 0), forge);
		// A 100-tick recipe from tin ore to tin ingot is added to the server's recipe manager, so
		// after tick(100) one of the two ores has become an ingot.
		server.func_199529_aN().addRecipe(new FurnaceRecipe(new ResourceLocation("lotr", "tin"), "", Ingredient.func_193369_a(new ItemStack(LOTRItems.TIN_ORE.get())), new ItemStack(LOTRItems.TIN_INGOT.get()), 0F, 100));
		// Slot 0 takes the ore and slot 2 the fuel; slot 3 is read back as output.
		forge.func_70299_a(0, new ItemStack(LOTRItems.TIN_ORE.get(), 2));
		forge.func_70299_a(2, new ItemStack(Items.field_151044_h));
		tick(100);
		assertEquals(1, forge.func_70301_a(3).func_190916_E(), "the forge smelts with its fuel");
		// After reload one ore is left in slot 0, the ingot sits in slot 3, and the forge still
		// reports burning, so burn time is part of what it saves.
		OrcForgeTileEntity reloaded = reload(forge, new OrcForgeTileEntity());
		assertEquals(1, reloaded.func_70301_a(0).func_190916_E());
		assertSame(LOTRItems.TIN_INGOT.get(), reloaded.func_70301_a(3).func_77973_b());
		assertTrue(reloaded.isBurning(), "the fire keeps burning after a load");

		BlockPos stand = POS.func_177982_a(-2, 0, 0);
		world.func_175656_a(stand.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		click(steve, stand.func_177977_b(), new ItemStack(LOTRItems.PALANTIR.get()));
		PalantirTileEntity palantir = (PalantirTileEntity) world.func_175625_s(stand);
		// The palantir's animation tick advances one per server tick, so 5 ticks add exactly 5.
		int start = palantir.getAnimationTick();
		tick(5);
		assertEquals(start + 5, palantir.getAnimationTick());
	}

	@Test
	void decorativeBlocksPlaceAndBehaveAsTheirClassesSay() {
		ServerPlayerEntity steve = boot();
		World world = steve.field_70170_p;
		// grass, stone, path and floor are all at y 63, spaced 2 along x or z so that none is a
		// neighbour of another.
		BlockPos grass = new BlockPos(0, 63, 2), stone = grass.func_177982_a(2, 0, 0), path = grass.func_177982_a(4, 0, 0), floor = grass.func_177982_a(0, 0, -2);
		world.func_175656_a(grass, Blocks.field_196658_i.func_176223_P());
		world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		// Stone two above stone leaves one free block with a solid block over it; the chalk path
		// placed into that gap becomes dirty chalk instead.
		world.func_175656_a(stone.func_177982_a(0, 2, 0), Blocks.field_150348_b.func_176223_P());
		click(steve, stone, new ItemStack(LOTRItems.CHALK_PATH.get()));
		assertSame(LOTRBlocks.DIRTY_CHALK.get(), world.func_180495_p(stone.func_177984_a()).func_177230_c(), "a path cannot lie under a solid block");
		// Covering an existing path with stone turns it into dirty chalk without any player
		// action.
		world.func_175656_a(path, LOTRBlocks.CHALK_PATH.get().func_176223_P());
		world.func_175656_a(path.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		assertSame(LOTRBlocks.DIRTY_CHALK.get(), world.func_180495_p(path).func_177230_c(), "a covered path turns back");

		// With this view angle set to 90 the reed bundle placed on the floor faces UP, away from
		// where the player looks.
		steve.field_70125_A = 90F;
		world.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
		click(steve, floor, new ItemStack(LOTRItems.REED_BUNDLE.get()));
		assertEquals(Direction.UP, world.func_180495_p(floor.func_177984_a()).func_177229_b(BundleBlock.field_176387_N), "a bundle faces away from where the player looks");

		click(steve, grass, new ItemStack(LOTRItems.FOUR_LEAF_CLOVER.get()));
		BlockState clover = world.func_180495_p(grass.func_177984_a());
		assertSame(LOTRBlocks.FOUR_LEAF_CLOVER.get(), clover.func_177230_c());
		// A non-zero offset means the clover is drawn away from the block's centre.
		assertNotEquals(Vector3d.field_186680_a, clover.func_191059_e(world, grass.func_177984_a()), "clovers sit off the block's centre");
		// A compost chance of 0.3 for the clover and a burn time of 100 for dried reeds must be
		// registered.
		assertEquals(0.3F, ComposterBlock.field_220299_b.get(LOTRItems.FOUR_LEAF_CLOVER.get()));
		assertEquals(100, LOTRItems.DRIED_REEDS.get().getBurnTime(new ItemStack(LOTRItems.DRIED_REEDS.get()), null), "reeds burn as fuel");
	}

	@Test
	void saplingsPlacedFromTheirItemsGrowTheirTreesWithBoneMeal() {
		ServerPlayerEntity steve = boot();
		World world = steve.field_70170_p;
		// saplings and trunks are parallel arrays: trunks[i] is the log saplings[i] must grow, and
		// apple at 0 and pear at 9 both grow the vanilla log.
		Block[] saplings = { LOTRBlocks.APPLE_SAPLING.get(), LOTRBlocks.ASPEN_SAPLING.get(), LOTRBlocks.CEDAR_SAPLING.get(), LOTRBlocks.CHERRY_SAPLING.get(), LOTRBlocks.CULUMALDA_SAPLING.get(),
				LOTRBlocks.CYPRESS_SAPLING.get(), LOTRBlocks.FIR_SAPLING.get(), LOTRBlocks.LAIRELOSSE_SAPLING.get(), LOTRBlocks.LARCH_SAPLING.get(), LOTRBlocks.PEAR_SAPLING.get() };
		Block[] trunks = { Blocks.field_196617_K, LOTRBlocks.ASPEN_LOG.get(), LOTRBlocks.CEDAR_LOG.get(), LOTRBlocks.CHERRY_LOG.get(), LOTRBlocks.CULUMALDA_LOG.get(),
				LOTRBlocks.CYPRESS_LOG.get(), LOTRBlocks.FIR_LOG.get(), LOTRBlocks.LAIRELOSSE_LOG.get(), LOTRBlocks.LARCH_LOG.get(), Blocks.field_196617_K };
		for (int i = 0; i < saplings.length; i++) {
			// Each sapling gets its own spot 8 blocks apart along x so trees do not block one
			// another; the pear at index 9 stands at x 72.
			BlockPos pos = new BlockPos(i * 8, 64, 8);
			world.func_175656_a(pos.func_177977_b(), Blocks.field_196658_i.func_176223_P());
			// The sapling item is taken from the block, so this also checks every sapling block
			// has an item that places it.
			click(steve, pos.func_177977_b(), new ItemStack(saplings[i].func_199767_j()));
			click(steve, pos, new ItemStack(Items.field_196106_bc));
			// The first bone meal leaves the sapling in place; only the second grows the tree,
			// with its log both at the sapling's spot and above it.
			assertSame(saplings[i], world.func_180495_p(pos).func_177230_c(), "the first bone meal only ripens the sapling");
			click(steve, pos, new ItemStack(Items.field_196106_bc));
			assertSame(trunks[i], world.func_180495_p(pos).func_177230_c(), saplings[i] + " grows its tree");
			assertSame(trunks[i], world.func_180495_p(pos.func_177984_a()).func_177230_c());
		}
		// Pear leaves are sought in column x 73, one block beside the pear's trunk, from y 64 up
		// to 79.
		assertTrue(IntStream.range(64, 80).anyMatch(y -> world.func_180495_p(new BlockPos(73, y, 8)).func_177230_c() == LOTRBlocks.PEAR_LEAVES.get()), "a pear tree bears pear leaves");
	}

	@Test
	void aTrollOutsideAtNightLivesAndTurnsToStoneWhenDayComes() {
		ServerPlayerEntity steve = boot();
		ServerWorld world = steve.func_71121_q();
		// The stone gives the troll ground, and the statue is expected on top of it at 0, 64, 8.
		world.func_175656_a(new BlockPos(0, 63, 8), Blocks.field_150348_b.func_176223_P());
		TrollEntity troll = LOTREntities.TROLL.get().func_200721_a(world);
		troll.func_70107_b(0.5, 64, 8.5);
		// a troll that stands still: its AI is off
		troll.func_94061_f(true);
		world.func_217376_c(troll);
		// late in the night; the day comes at 23500
		world.func_72877_b(23000L);
		// 450 ticks bring the time to 23450, still before 23500, so the troll lives; 100 more
		// reach 23550 and it is gone.
		tick(450);
		assertTrue(troll.func_70089_S(), "the night keeps a troll moving");
		tick(100);
		assertFalse(troll.func_70089_S());
		BlockPos at = new BlockPos(0, 64, 8);
		assertSame(LOTRBlocks.TROLL_STATUE.get(), world.func_180495_p(at).func_177230_c(), "a statue stands where the troll stood");
		assertTrue(world.func_175625_s(at) instanceof TrollStatueTileEntity);
	}

	@Test
	void anOrcForgeOpensItsMenuThenAlloysAndSmeltsWhatThePlayerPutsIn() {
		ServerPlayerEntity steve = boot();
		steve.func_70107_b(0, 64, 0);
		World world = steve.field_70170_p;
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		click(steve, POS.func_177977_b(), new ItemStack(LOTRItems.ORC_FORGE.get()));
		OrcForgeTileEntity forge = assertInstanceOf(OrcForgeTileEntity.class, world.func_175625_s(POS));
		// The four items go to hotbar slots 1 to 4, leaving slot 0 empty; in this menu hotbar slot
		// k is slot 31 + k, after the forge's slots 0 to 3 and 27 main slots.
		Item[] hotbar = { LOTRItems.LEAD_INGOT.get(), LOTRItems.CINNABAR_ORE.get(), Items.field_151044_h, LOTRItems.SILVER_ORE.get() };
		for (int i = 0; i < hotbar.length; i++) steve.field_71071_by.func_70299_a(i + 1, new ItemStack(hotbar[i]));
		// Using the forge with an empty hand opens the alloy forge screen, read from the client
		// below.
		click(steve, POS, ItemStack.field_190927_a);
		AlloyForgeScreen screen = open(assertInstanceOf(AlloyForgeScreen.class, Minecraft.func_71410_x().field_71462_r));
		tick(1);
		// Each pair of clicks picks up hotbar slot 32 + i and drops it into forge slot i: lead
		// ingot to input 0, cinnabar ore to alloy slot 1, coal to fuel slot 2.
		for (int i = 0; i < 3; i++) {
			clickSlot(screen, 32 + i);
			clickSlot(screen, i);
		}
		tick(100);
		assertTrue(screen.func_212873_a_().isBurning(), "the client's screen shows the flame");
		// After 100 ticks the client copy shows progress near 12 of 24, allowing 1 for the client
		// lagging a tick behind the server.
		assertEquals(12, screen.func_212873_a_().getCookProgressionScaled(24), 1, "and the arrow half full, a tick behind the server's");
		tick(100);
		assertSame(LOTRItems.LEAD_AMALGAM.get(), forge.func_70301_a(3).func_77973_b(), "the orc forge's alloy recipe");
		assertTrue(forge.func_70301_a(1).func_190926_b(), "the alloy is used up");
		// The amalgam moves from output 3 to the emptied hotbar slot 32, then silver ore from slot
		// 35 to input 0; with the alloy slot empty the forge uses its plain cooking recipe.
		clickSlot(screen, 3);
		clickSlot(screen, 32);
		clickSlot(screen, 35);
		clickSlot(screen, 0);
		tick(100);
		assertSame(LOTRItems.SILVER_INGOT.get(), forge.func_70301_a(3).func_77973_b(), "the orc forge's own cooking recipe");
	}

	@Test
	void aFactionCraftingTableCraftsTheFactionRecipeItsGridMatches() {
		ServerPlayerEntity steve = boot();
		World world = steve.field_70170_p;
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		click(steve, POS.func_177977_b(), new ItemStack(LOTRItems.DOL_GULDUR_CRAFTING_TABLE.get()));
		Item[] hotbar = { LOTRItems.GULDURIL.get(), LOTRItems.ORC_BONE.get(), LOTRItems.MORGUL_SHROOM.get() };
		// Two of each go to hotbar slots 1 to 3, menu slots 38 to 40 here, after output slot 0,
		// grid slots 1 to 9 and main slots 10 to 36.
		for (int i = 0; i < hotbar.length; i++) steve.field_71071_by.func_70299_a(i + 1, new ItemStack(hotbar[i], 2));
		click(steve, POS, ItemStack.field_190927_a);
		FactionCraftingScreen screen = open(assertInstanceOf(FactionCraftingScreen.class, Minecraft.func_71410_x().field_71462_r));
		// Gulduril in grid slot 1 and bone in grid slot 2 sit side by side in the top row, which
		// matches no recipe.
		clickSlot(screen, 38);
		clickSlot(screen, 1);
		clickSlot(screen, 39);
		clickSlot(screen, 2);
		tick(1);
		assertTrue(screen.func_212873_a_().func_75139_a(0).func_75211_c().func_190926_b(), "side by side the dagger's items make nothing");
		// Moving the bone to slot 4 puts it directly under the gulduril in the 3-wide grid, since
		// 1 + 3 = 4.
		clickSlot(screen, 2);
		clickSlot(screen, 4);
		tick(1);
		assertSame(LOTRItems.DOL_GULDUR_DAGGER.get(), screen.func_212873_a_().func_75139_a(0).func_75211_c().func_77973_b(), "gulduril over the bone: the dagger shows");
		// Taking the output and dropping it in hotbar slot 0 (menu slot 37) uses one of each,
		// leaving one gulduril in slot 1 and one bone in slot 4.
		clickSlot(screen, 0);
		clickSlot(screen, 37);
		assertSame(LOTRItems.DOL_GULDUR_DAGGER.get(), steve.field_71071_by.func_70301_a(0).func_77973_b());
		assertEquals(1, steve.field_71070_bA.func_75139_a(1).func_75211_c().func_190916_E(), "one gulduril is used up");
		assertEquals(1, steve.field_71070_bA.func_75139_a(4).func_75211_c().func_190916_E(), "and one bone");
		// The remaining gulduril goes back to the hotbar and both shrooms go to grid slot 9, the
		// corner far from the bone; the shapeless recipe still matches.
		clickSlot(screen, 1);
		clickSlot(screen, 38);
		clickSlot(screen, 40);
		clickSlot(screen, 9);
		tick(1);
		assertSame(LOTRItems.BOTTLE_OF_POISON.get(), screen.func_212873_a_().func_75139_a(0).func_75211_c().func_77973_b(), "the shapeless recipe: a shroom and a bone anywhere");
		// Closing the screen returns the grid's contents to the inventory: the one bone left and
		// both shrooms.
		screen.func_231175_as__();
		assertEquals(1, steve.field_71071_by.func_213901_a(LOTRItems.ORC_BONE.get()), "closing hands back the bone");
		assertEquals(2, steve.field_71071_by.func_213901_a(LOTRItems.MORGUL_SHROOM.get()), "and the shroom");
	}
}
