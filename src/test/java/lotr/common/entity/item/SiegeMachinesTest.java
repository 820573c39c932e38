/*
 * Drives the siege machines on a booted host with real ticks. The ballista and catapult are wound,
 * loaded and fired at standing targets; a ram is mounted, steered from the client and used to
 * batter a castle gate under siege; and a barricade hurts a ridden horse. Small helpers give the
 * shared player an item, set his sneaking and make him interact, or place machines and targets at
 * fixed spots over a stone floor. The world and player fields are read by the helpers, so each
 * test that calls them assigns both first.
 */
package lotr.common.entity.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import java.time.Instant;

import lotr.HostTestBase;
import lotr.common.block.GateBlock;
import lotr.common.data.CastleData;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.init.LOTRBlocks;
import lotr.common.network.CPacketCreateFellowship;
import lotr.common.network.CPacketSiegeCastle;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.tileentity.ProtectionBannerTileEntity;
import lotr.common.entity.npc.OlogHaiEntity;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;

import net.minecraft.client.Minecraft;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

class SiegeMachinesTest extends HostTestBase {
	private ServerWorld world;
	private ServerPlayerEntity steve;

	private void use(SiegeMachineEntity machine, Item held, boolean sneaking) {
		// A null item means an empty hand. The sneaking flag picks the action: in these tests,
		// winding and firing take a sneaking use, while a plain use mounts.
		steve.func_184611_a(Hand.MAIN_HAND, held == null ? ItemStack.field_190927_a : new ItemStack(held));
		steve.func_226284_e_(sneaking);
		steve.func_190775_a(machine, Hand.MAIN_HAND);
	}

	/** The player, holding the item, uses it on the top of the block at the position. */
	private static void useOn(ServerPlayerEntity player, Item held, BlockPos pos) {
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
		// Aims at the centre of the block's top face, so the held item is used as if clicked on
		// top of pos.
		player.field_71134_c.func_219441_a(player, player.func_71121_q(), player.func_184614_ca(), Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false));
	}

	private <T extends SiegeMachineEntity> T machine(EntityType<T> type) {
		T machine = type.func_200721_a(world);
		// Every machine stands at the floor centre, on the stone at y 63, with a yaw of 0.
		machine.func_70012_b(0.5, 64, 0.5, 0F, 0F);
		world.func_217376_c(machine);
		return machine;
	}

	private OlogHaiEntity target(double z) {
		OlogHaiEntity olog = (OlogHaiEntity) LOTREntities.OLOG_HAI.get().func_200721_a(world);
		olog.func_70012_b(0.5, 64, z, 180F, 0F);
		// a target that stands still: its AI is off
		olog.func_94061_f(true);
		world.func_217376_c(olog);
		return olog;
	}

	@Test
	void machinesLoadFireAndHit() {
		steve = boot();
		world = server.func_241755_D_();
		// Lays a stone floor 7 blocks wide (x from -3 to 3) and 16 blocks long (z from -3 to 12),
		// reaching past the targets at z 5 and 8.5.
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 12; z++) {
				world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
			}
		}
		// Puts the player one block to the side of the machines, which all stand at x 0.5.
		steve.func_70107_b(1.5, 64, 0.5);

		// Ballista: a sneaking use winds it for 200 ticks, a bolt goes in, and the next sneaking use looses it.
		BallistaEntity ballista = machine(LOTREntities.BALLISTA.get());
		use(ballista, null, true);
		// After 200 ticks of winding, the ballista reports loaded even before the bolt goes in.
		tick(200);
		assertTrue(ballista.isLoaded());
		use(ballista, LOTRItems.BALLISTA_BOLT.get(), true);
		tick(1);
		// The target is spawned only once the ballista is loaded, 8 blocks down the +z line.
		OlogHaiEntity olog = target(8.5);
		use(ballista, null, true);
		tick(5);
		assertFalse(ballista.isLoaded());
		// 50 left after a hit of 30 means the target began with 80 health, which the catapult
		// check also relies on.
		assertEquals(50F, olog.func_110143_aJ(), 0.01F, "a bolt hits for 30");
		olog.func_70106_y();
		ballista.func_70106_y();

		// Catapult: 160 ticks to wind, then a boulder, which smashes for half its 30 where it lands.
		CatapultEntity catapult = machine(LOTREntities.CATAPULT.get());
		use(catapult, null, true);
		tick(160);
		use(catapult, LOTRItems.BOULDER.get(), true);
		tick(1);
		use(catapult, null, true);
		// Builds a stone column at z 6, from y 64 to 71, just behind where the next target stands
		// at z 5.
		for (int y = 64; y < 72; y++) {
			world.func_175656_a(new BlockPos(0, y, 6), Blocks.field_150348_b.func_176223_P());
		}
		olog = target(5.0);
		tick(12);
		// Half of 30 is 15, and 80 less 15 leaves 65.
		assertEquals(65F, olog.func_110143_aJ(), 0.01F);
		catapult.func_70106_y();

		// A plain use mounts a ram; a barricade hurts a ridden horse that touches it.
		RamEntity ram = machine(LOTREntities.RAM.get());
		use(ram, null, false);
		// The plain use has made the player the ram's rider.
		assertSame(ram, steve.func_184187_bx());
		steve.func_184210_p();
		ram.func_70106_y();
		machine(LOTREntities.BARRICADE.get());
		LivingEntity horse = EntityType.field_200762_B.func_200721_a(world);
		// The horse stands half a block from the barricade at the origin, close enough to touch
		// it.
		horse.func_70107_b(0.5, 64, 1.0);
		world.func_217376_c(horse);
		tick(1);
		// An unridden horse takes no harm on its first tick against the barricade.
		assertEquals(horse.func_110138_aP(), horse.func_110143_aJ(), "nobody rides it");
		steve.func_184220_m(horse);
		tick(1);
		// Once ridden, one tick against the barricade costs 4 health.
		assertEquals(horse.func_110138_aP() - 4F, horse.func_110143_aJ(), 0.01F);
	}

	private Fellowship greatFs(ServerPlayerEntity owner, String name) {
		// The proclamation goes into the owner's hand before the packet that creates the
		// fellowship.
		owner.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.GREAT_FELLOWSHIP_PROCLAMATION.get()));
		LOTRPacketHandler.CHANNEL.sendToServerFrom(owner, new CPacketCreateFellowship(name, true));
		// Returns the owner's first fellowship, so it picks the new one only when the owner has no
		// other.
		return LOTRLevelData.serverInstance().getData(owner).getFellowshipData().getFellowships().get(0);
	}

	@Test
	void aRamBattersTheGatesOfABesiegedCastle() {
		steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		world = server.func_241755_D_();
		Fellowship company = greatFs(steve, "Company");
		Fellowship horde = greatFs(alex, "Horde");
		// The banner placed on this controller ends up at (0, 65, 0), where the castle and its
		// banner tile entity are later looked up.
		world.func_175656_a(new BlockPos(0, 64, 0), LOTRBlocks.SIEGE_MID_CONTROLLER.get().func_176223_P());
		// Creative mode is on only while Alex places the banner and uses the second item on it,
		// and is off again before the siege.
		alex.field_71075_bZ.field_75098_d = true;
		alex.func_70107_b(3, 65, 0);
		useOn(alex, LOTRItems.MORDOR_BANNER.get(), new BlockPos(0, 64, 0));
		tick(1);
		useOn(alex, Items.field_151013_M, new BlockPos(0, 65, 0));
		alex.field_71075_bZ.field_75098_d = false;
		CastleData castle = LOTRLevelData.serverInstance().getCastle(new BlockPos(0, 65, 0));
		// Steve's siege packet names Alex's Horde fellowship by its id.
		LOTRPacketHandler.CHANNEL.sendToServerFrom(steve, new CPacketSiegeCastle(horde.getFellowshipId(), 0, 0));
		// Moving the start time one second into the past lets the siege begin on the next tick.
		castle.siegeStartTime = Instant.now().minusSeconds(1);
		tick(1);
		ProtectionBannerTileEntity banner = (ProtectionBannerTileEntity) world.func_175625_s(new BlockPos(0, 65, 0));
		assertTrue(banner.isUnderSiege());

		// The gate sits at x 9, one block past the ram at x 8.5, on stone laid just below it.
		BlockPos gate = new BlockPos(9, 65, 0);
		world.func_175656_a(gate.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		alex.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.WOODEN_GATE.get()));
		alex.field_71134_c.func_219441_a(alex, world, alex.func_184614_ca(), Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(9.5, 65, 0.5), Direction.UP, gate.func_177977_b(), false));
		assertTrue(world.func_180495_p(gate).func_177230_c() instanceof GateBlock);
		RamEntity ram = LOTREntities.RAM.get().func_200721_a(world);
		ram.func_70107_b(8.5, 64, 0.5);
		world.func_217376_c(ram);
		// 100 ticks pass before the first sneaking use; within 70 ticks after it, the blow adds 60
		// to the banner's damage record for the gate.
		tick(100);
		use(ram, null, true);
		tick(70);
		assertEquals(60, banner.blockDamageMap.get(gate));
		// Presetting the gate's damage to 940 means the next blow of 60 brings it to exactly 1000;
		// 310 ticks pass before that blow.
		banner.blockDamageMap.put(gate, 940);
		tick(310);
		use(ram, null, true);
		tick(70);
		assertTrue(world.func_175623_d(gate), "the blow that brings the damage to 1000 breaks the gate");
	}

	@Test
	void aMachineTakesTheNextHitOnceItsHurtTimeIsOver() {
		steve = boot();
		world = server.func_241755_D_();
		RamEntity ram = machine(LOTREntities.RAM.get());
		// The first blow lowers the ram's health.
		steve.func_71059_n(ram);
		float once = ram.func_110143_aJ();
		assertTrue(once < ram.func_110138_aP());
		steve.func_71059_n(ram);
		assertEquals(once, ram.func_110143_aJ(), "not while it is still hurt");
		// After 10 ticks the hurt time is over, so the next blow lands.
		tick(10);
		steve.func_71059_n(ram);
		assertTrue(ram.func_110143_aJ() < once);
	}

	@Test
	void theClientsRiderSteersTheMachine() {
		boot();
		Minecraft mc = Minecraft.func_71410_x();
		// The ram is built in the client world and ridden by the client player, so input and
		// movement run on the client side alone.
		RamEntity ram = LOTREntities.RAM.get().func_200721_a(mc.field_71441_e);
		ram.func_70012_b(0.5, 64, 0.5, 0F, 0F);
		mc.field_71441_e.func_217376_c(ram);
		mc.field_71439_g.func_184220_m(ram);
		// What the rider's keys pass each tick: right and forward.
		for (int i = 0; i < 10; i++) {
			// Each tick of right input turns the ram by 1 degree, so 10 ticks give a yaw of 10.
			ram.setInput(false, true, true, false);
			ram.func_70071_h_();
		}
		assertEquals(10F, ram.field_70177_z, 0.01F);
		// Moving forward on that heading carries the ram along +z past 1.5, while it drifts toward
		// -x and stays below 0.5.
		assertTrue(ram.func_226281_cx_() > 1.5 && ram.func_226277_ct_() < 0.5, ram.func_213303_ch().toString());
	}
}
