/*
 * Fires or drops the mod's projectiles in a small stone arena and checks what they do. Bombs and
 * bottles hurt, burn or leave effect clouds; thrown daggers and battleaxes hit by facing, break
 * shields and go back only to their thrower; magic runes treat their owner and others differently.
 * The ground helper sets the world field and lays the floor, so it must run before the horse, drop
 * and near helpers. The targets are horses placed at a given spot and facing.
 */
package lotr.common.entity.projectile;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.entity.item.MagicRuneEntity;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRParticles;

import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

class ThrownTest extends HostTestBase {
	private ServerWorld world;

	/**
	 * Lays stone at y 63 over x -3 to 3 and z -3 to 9, under the impact spot and the targets.
	 */
	private ServerWorld ground() {
		world = server.func_241755_D_();
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 9; z++) {
				world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
			}
		}
		return world;
	}

	private LivingEntity horse(double x, double z, float yaw) {
		LivingEntity horse = EntityType.field_200762_B.func_200721_a(world);
		horse.func_70012_b(x, 64, z, yaw, 0F);
		world.func_217376_c(horse);
		return horse;
	}

	/** The projectile falls from above the spot onto the ground. */
	private <T extends ProjectileEntity> T drop(T projectile) {
		// Falling from y 66 at 0.5 blocks a tick, the projectile reaches the floor top at y 64
		// well within the 10 ticks.
		projectile.func_70107_b(0.5, 66, 0.5);
		projectile.func_213317_d(new net.minecraft.util.math.vector.Vector3d(0, -0.5, 0));
		world.func_217376_c(projectile);
		tick(10);
		return projectile;
	}

	private <T extends Entity> List<T> near(Class<T> type) {
		// The box covers the whole floor and the air above it, from y 60 to 70.
		return world.func_217357_a(type, new AxisAlignedBB(-5, 60, -5, 5, 70, 10));
	}

	@Test
	void bombsAndBottlesBurstOnImpact() {
		// Moves Steve to (8, 64, 8), away from the bursts near the origin.
		boot().func_70107_b(8, 64, 8);
		ground();
		// The horse stands one block from where each projectile lands.
		LivingEntity horse = horse(1.5, 0.5, 0F);
		// The bomb is gone after bursting, and the horse is left at 14 health.
		assertFalse(drop(new DwarvenBombEntity(0, 0, 0, world)).func_70089_S());
		assertEquals(14F, horse.func_110143_aJ(), 0.01F);
		drop(new DwarvenFlashBombEntity(0, 0, 0, world));
		assertTrue(horse.func_70644_a(Effects.field_76440_q) && horse.func_70644_a(Effects.field_76421_d));
		drop(new KhamulFlameEntity(0, 0, 0, world));
		assertTrue(horse.func_70027_ad());
		drop(new PoisonUrnEntity(0, 0, 0, world));
		// The poison urn leaves a cloud whose first effect is poison.
		assertEquals(Effects.field_76436_u, near(AreaEffectCloudEntity.class).get(0).getEffects().get(0).func_188419_a());
		drop(new AnestheticBottleProjectileEntity(null, 0, 0, 0, world));
		drop(new VigorBottleProjectileEntity(null, 0, 0, 0, world));
		List<AreaEffectCloudEntity> clouds = near(AreaEffectCloudEntity.class);
		// The clouds are picked by index: index 0 is still the poison urn's cloud, so 1 and 2 are
		// the anesthetic and vigor clouds, in the order they were dropped.
		assertEquals(LOTREffects.ANESTHESIA, clouds.get(1).getEffects().get(0).func_188419_a());
		// The anesthetic cloud also shows its own gas particle.
		assertEquals(LOTRParticles.ANESTHETIC_GAS.get(), clouds.get(1).func_195058_l());
		assertEquals(LOTREffects.VIGOR, clouds.get(2).getEffects().get(0).func_188419_a());
	}

	@Test
	void aBombsBlastLeavesPlainDamageNoExplosion() {
		boot().func_70107_b(8, 64, 8);
		ground();
		horse(1.5, 0.5, 0F);
		drop(new DwarvenBombEntity(0, 0, 0, world));
		// After the bomb's blast, the game's shared generic damage source must still not be
		// flagged as an explosion.
		assertFalse(DamageSource.field_76377_j.func_94541_c(), "the game's generic damage is still no explosion");
	}

	@Test
	void thrownBladesHitAndComeBackOnlyToTheirThrower() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		ground();
		steve.func_70012_b(0.5, 64, 0.5, 0F, 0F);
		// Alex waits far off until he is needed.
		alex.func_70107_b(20, 64, 20);
		ItemStack daggerItem = new ItemStack(LOTRItems.IRON_DAGGER.get());

		// From the front a dagger hits for its damage; from behind for two and a half times that, and slows.
		float[] lost = new float[2];
		for (int i = 0; i < 2; i++) {
			// At yaw 180 the horse faces Steve and is hit from the front; at yaw 0 it faces away
			// and is hit from behind.
			LivingEntity horse = horse(0.5, 4.5, i == 0 ? 180F : 0F);
			DaggerEntity dagger = new DaggerEntity(world, steve, daggerItem);
			// Thrown along +z at 1.5 blocks a tick with no spread, the dagger reaches the horse 4
			// blocks ahead within the 5 ticks.
			dagger.func_70186_c(0, 0, 1, 1.5F, 0F);
			world.func_217376_c(dagger);
			tick(5);
			lost[i] = horse.func_110138_aP() - horse.func_110143_aJ();
			assertEquals(i == 1, horse.func_70644_a(Effects.field_76421_d));
			horse.func_70106_y();
		}
		assertTrue(lost[0] > 1F);
		// For example, a loss of 2 from the front would mean a loss of 5 from behind.
		assertEquals(lost[0] * 2.5F, lost[1], 0.01F);

		// A battleaxe breaks a raised shield.
		Item shield = new ShieldItem(new Item.Properties());
		// Alex takes the horse's place, facing Steve, with a raised shield in his off hand.
		alex.func_70012_b(0.5, 64, 4.5, 180F, 0F);
		alex.func_184611_a(Hand.OFF_HAND, new ItemStack(shield));
		alex.func_184598_c(Hand.OFF_HAND);
		BattleaxeEntity axe = new BattleaxeEntity(world, steve, new ItemStack(LOTRItems.IRON_BATTLEAXE.get()));
		axe.func_70186_c(0, 0, 1, 1.5F, 0F);
		world.func_217376_c(axe);
		tick(5);
		assertTrue(alex.func_184811_cZ().func_185141_a(shield));
		// Alex is also sent the shield-break message.
		assertTrue(output.stream().anyMatch(m -> m.contains("[to Alex] lotr.info.shield_break")), output.toString());

		// A blade stuck in the ground goes back to its thrower only.
		for (Function<ItemStack, AbstractArrowEntity> thrown : List.<Function<ItemStack, AbstractArrowEntity>>of(s -> new DaggerEntity(world, steve, s), s -> new BattleaxeEntity(world, steve, s))) {
			// Both blades are built from the dagger stack, so each one picked up gives back an
			// iron dagger.
			AbstractArrowEntity blade = thrown.apply(daggerItem);
			// Pickup is allowed, so only the thrower check can keep Alex from taking the blade.
			blade.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
			// Steve is sent away while the blade falls, so it lands and stays in the ground
			// untouched.
			steve.func_70107_b(20, 64, 0);
			drop(blade);
			alex.func_70107_b(0.5, 64, 0.5);
			// Alex stands on the blade for 2 ticks, and it is still there afterwards.
			tick(2);
			assertTrue(blade.func_70089_S());
			alex.func_70107_b(20, 64, 20);
			steve.func_70107_b(0.5, 64, 0.5);
			// Steve, standing on the same spot, picks the blade up.
			tick(2);
			assertFalse(blade.func_70089_S());
		}
		// Expects two dagger stacks, one for each blade picked up.
		assertEquals(2, steve.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == LOTRItems.IRON_DAGGER.get()).count());
	}

	@Test
	void runesPulseToAlliesAndBurstOnEnemies() {
		ServerPlayerEntity steve = boot();
		ground();
		steve.func_70107_b(1.5, 64, 0.5);
		// Places a life rune owned by Steve one block from him.
		MagicRuneEntity life = new MagicRuneEntity(world, steve, 200, MagicRuneEntity.Type.LIFE);
		life.func_70107_b(0.5, 64, 0.5);
		world.func_217376_c(life);
		// The horse stands 2 blocks from the life rune.
		LivingEntity horse = horse(0.5, 2.5, 0F);
		// Within 6 ticks, the rune's pulse has reached Steve.
		tick(6);
		assertTrue(steve.func_70644_a(LOTREffects.MAGIC_RUNE));
		assertFalse(horse.func_70644_a(LOTREffects.MAGIC_RUNE), "no ally of the owner");

		MagicRuneEntity warding = new MagicRuneEntity(world, steve, 200, MagicRuneEntity.Type.FIRE_WARDING);
		// The fire warding rune sits one block past the horse and about 3 blocks from Steve.
		warding.func_70107_b(0.5, 64, 3.5);
		world.func_217376_c(warding);
		// By 41 ticks the rune has burst and is gone.
		tick(41);
		assertFalse(warding.func_70089_S());
		// The horse is left at 12 health, slowed and burning.
		assertEquals(12F, horse.func_110143_aJ(), 0.01F);
		assertTrue(horse.func_70644_a(Effects.field_76421_d) && horse.func_70027_ad());
		assertEquals(steve.func_110138_aP(), steve.func_110143_aJ(), "the owner is spared");
	}
}
