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
		assertFalse(warrior.func_200201_e().getString().isEmpty());
		Set<Item> weapons = Set.of(LOTRItems.HALF_TROLL_SWORD.get(), LOTRItems.HALF_TROLL_BATTLEAXE.get(), LOTRItems.HALF_TROLL_HAMMER.get(), LOTRItems.HALF_TROLL_DAGGER.get(), LOTRItems.HALF_TROLL_SPEAR.get());
		assertTrue(weapons.contains(warrior.func_184614_ca().func_77973_b()));
		assertEquals(warrior.func_184614_ca().func_77973_b(), warrior.getNPCItemsInv().getMeleeWeapon().func_77973_b());
		assertEquals(LOTRItems.HALF_TROLL_CHESTPLATE.get(), warrior.func_184582_a(EquipmentSlotType.CHEST).func_77973_b());
		assertEquals(LOTRItems.HALF_TROLL_SHIELD.get(), warrior.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b());

		// Mordor wargs are black or brown; some come ridden by a Mordor orc, who spawns with them.
		EnumSet<WargType> coats = EnumSet.noneOf(WargType.class);
		NPCEntity rider = null;
		for (int i = 0; i < 100; i++) {
			MordorWargEntity warg = LOTREntities.MORDOR_WARG.get().func_200721_a(world);
			world.spawnNaturally(warg, 4 * i, 64, 8);
			coats.add(warg.getWargType());
			List<Entity> riders = warg.func_184188_bt();
			if (!riders.isEmpty()) {
				rider = (NPCEntity) riders.get(0);
				assertTrue(rider instanceof MordorOrcEntity);
				assertSame(warg, rider.func_184187_bx());
				assertTrue(world.func_217357_a(MordorOrcEntity.class, warg.func_174813_aQ().func_186662_g(2.0D)).contains(rider));
			}
		}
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
				assertSame(horse, world.func_73045_a(horse.func_145782_y()), "the horse is in the world");
				assertSame(warrior, horse.func_184179_bs(), "and carries him");
				return;
			}
		}
		fail("one in five rides");
	}
}
