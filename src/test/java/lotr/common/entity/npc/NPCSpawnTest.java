/*
 * Spawns NPCs through the natural spawn path and checks what they come with: a half-troll
 * warrior's name, weapon and armour, the coats and orc riders of Mordor wargs, and a Variag
 * warrior's horse. The coat and whether a mount or rider appears vary from spawn to spawn, so
 * those tests loop over up to 100 spawns. The last test walks a ridden warg and checks that the
 * rider moves with it on every tick.
 */
package lotr.common.entity.npc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.world.server.ServerWorld;

class NPCSpawnTest extends HostTestBase {
	@Test
	void npcsSpawnWithGearAndNames() {
		boot();
		ServerWorld world = server.func_241755_D_();
		HalfTrollWarriorEntity warrior = LOTREntities.HALF_TROLL_WARRIOR.get().func_200721_a(world);
		assertTrue(world.spawnNaturally(warrior, 0, 64, 0));
		// The spawn gave the warrior a non-empty name.
		assertFalse(warrior.func_200201_e().getString().isEmpty());
		Set<Item> weapons = Set.of(LOTRItems.HALF_TROLL_SWORD.get(), LOTRItems.HALF_TROLL_BATTLEAXE.get(), LOTRItems.HALF_TROLL_HAMMER.get(), LOTRItems.HALF_TROLL_DAGGER.get(), LOTRItems.HALF_TROLL_SPEAR.get());
		assertTrue(weapons.contains(warrior.func_184614_ca().func_77973_b()));
		// The held weapon is the same item as the melee weapon kept in the NPC's item inventory.
		assertEquals(warrior.func_184614_ca().func_77973_b(), warrior.getNPCItemsInv().getMeleeWeapon().func_77973_b());
		assertEquals(LOTRItems.HALF_TROLL_CHESTPLATE.get(), warrior.func_184582_a(EquipmentSlotType.CHEST).func_77973_b());
		assertEquals(LOTRItems.HALF_TROLL_SHIELD.get(), warrior.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b());

		// Mordor wargs are black or brown; some come ridden by a Mordor orc, who spawns with them.
		EnumSet<WargType> coats = EnumSet.noneOf(WargType.class);
		NPCEntity rider = null;
		for (int i = 0; i < 100; i++) {
			MordorWargEntity warg = LOTREntities.MORDOR_WARG.get().func_200721_a(world);
			// Each warg spawns 4 blocks further along x, at z 8; whether the spawn succeeded is
			// not asserted.
			world.spawnNaturally(warg, 4 * i, 64, 8);
			coats.add(warg.getWargType());
			List<Entity> riders = warg.func_184188_bt();
			if (!riders.isEmpty()) {
				rider = (NPCEntity) riders.get(0);
				assertTrue(rider instanceof MordorOrcEntity);
				assertSame(warg, rider.func_184187_bx());
				// The rider must be a Mordor orc, mounted on this warg and found in the world
				// within 2 blocks of the warg's box.
				assertTrue(world.func_217357_a(MordorOrcEntity.class, warg.func_174813_aQ().func_186662_g(2.0D)).contains(rider));
			}
		}
		// Across the 100 spawns, both coats appear and no other does.
		assertEquals(EnumSet.of(WargType.BLACK, WargType.BROWN), coats);
		assertNotNull(rider);
	}

	@Test
	void aVariagWarriorOnHorsebackComesWithHisHorseInTheWorld() {
		boot();
		ServerWorld world = server.func_241755_D_();
		for (int i = 0; i < 100; i++) {
			VariagWarriorEntity warrior = LOTREntities.VARIAG_WARRIOR.get().func_200721_a(world);
			assertTrue(world.spawnNaturally(warrior, 4 * i, 64, 0));
			if (warrior.func_184187_bx() instanceof HorseEntity horse) {
				// Looking the horse up by its id in the server world shows it was added to the
				// world, not just attached as a mount.
				assertSame(horse, world.func_73045_a(horse.func_145782_y()), "the horse is in the world");
				assertSame(warrior, horse.func_184179_bs(), "and carries him");
				return;
			}
		}
		// Reached only if none of the 100 warriors came mounted.
		fail("one in five rides");
	}

	@Test
	void aWargRiderStaysOnHisWargAsItWalks() {
		ServerPlayerEntity steve = boot("Alex");
		ServerWorld world = server.func_241755_D_();
		MordorWargEntity warg = null;
		// Spawns up to 100 wargs, 6 blocks east of Steve, until one has a rider, removing each
		// riderless one before spawning the next.
		for (int i = 0; i < 100 && (warg == null || warg.func_184188_bt().isEmpty()); i++) {
			if (warg != null) {
				warg.func_70106_y();
			}
			warg = LOTREntities.MORDOR_WARG.get().func_200721_a(world);
			world.spawnNaturally(warg, steve.func_226277_ct_() + 6, steve.func_226278_cu_(), steve.func_226281_cx_());
		}
		Entity rider = warg.func_184179_bs();
		// the warg walks off to Alex, away from Steve, whom his rider would hunt
		ServerPlayerEntity alex = player("Alex");
		alex.func_70107_b(steve.func_226277_ct_() + 30, steve.func_226278_cu_(), steve.func_226281_cx_());
		// Steers the warg toward Alex, who stands 30 blocks east of Steve, at speed 1.0.
		warg.func_70661_as().func_75497_a(alex, 1.0D);
		double start = warg.func_226277_ct_();
		for (int t = 0; t < 60; t++) {
			tick(1);
			assertSame(warg, rider.func_184187_bx());
			// On each tick the rider's x and z must match the warg's to within 1e-9, not lag a
			// tick behind.
			assertEquals(warg.func_226277_ct_(), rider.func_226277_ct_(), 1.0E-9, "tick " + t);
			assertEquals(warg.func_226281_cx_(), rider.func_226281_cx_(), 1.0E-9, "tick " + t);
		}
		// Over the 60 ticks the warg must have gone more than 3 blocks east.
		assertTrue(warg.func_226277_ct_() > start + 3, "the warg walked");
	}
}
