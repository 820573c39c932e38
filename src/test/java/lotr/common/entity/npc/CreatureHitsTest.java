/*
 * Checks creature combat on a booted host: the mark each kind of attacker leaves, how some
 * creatures react when hurt, the short hurt time after a hit, and target choice, fleeing,
 * disarming and archer spacing. Most creatures are spawned at (2, 64, 0) by the spawn helper, and
 * the spawn must be accepted. The hit helper heals the target and clears its hurt time before
 * every hit, so each try counts, and it gives up after 64 tries. The world and horse fields are
 * set at the start of the tests that use them. Time-based checks call tick and read the state
 * afterwards.
 */
package lotr.common.entity.npc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTREntities;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

class CreatureHitsTest extends HostTestBase {
	private ServerWorld world;
	private LivingEntity horse;

	private MobEntity spawn(EntityType<?> type) {
		// Goes through the natural spawn path at (2, 64, 0); the test fails if the spawn is
		// refused.
		MobEntity mob = (MobEntity) type.func_200721_a(world);
		assertTrue(world.spawnNaturally(mob, 2, 64, 0));
		return mob;
	}

	/** The attacker hits (healing the target between hits, its hurt time over) until the target shows the mark. */
	private boolean hitsUntil(EntityType<?> type, LivingEntity target, Predicate<LivingEntity> mark) {
		return hitsUntil(spawn(type), target, mark);
	}

	private boolean hitsUntil(MobEntity attacker, LivingEntity target, Predicate<LivingEntity> mark) {
		// Clears what an earlier attacker may have left on the target, so an old mark cannot count
		// for this attacker.
		target.func_195061_cb();
		target.func_70066_B();
		// Allows at most 64 hits; a mark that would need more is counted as absent.
		for (int i = 0; i < 64; i++) {
			target.func_70606_j(target.func_110138_aP());
			// Zeroing the hurt time makes each hit land, instead of falling within the grace of
			// the previous one.
			target.field_70172_ad = 0;
			// Every hit must land, so a false result means the mark never showed, not that the
			// attacks missed.
			assertTrue(attacker.func_70652_k(target), attacker + " hit");
			if (mark.test(target)) {
				return true;
			}
		}
		return false;
	}

	private boolean gives(EntityType<?> type, Effect effect, int amplifier) {
		return hitsUntil(type, horse, t -> t.func_70644_a(effect) && t.func_70660_b(effect).func_76458_c() == amplifier);
	}

	@Test
	void hitsLeaveTheirMarks() {
		boot();
		world = server.func_241755_D_();
		horse = EntityType.field_200762_B.func_200721_a(world);
		// One horse is the target of every attacker in turn, and the hit helper clears it between
		// attackers.
		world.func_217376_c(horse);
		assertTrue(gives(LOTREntities.ANGMAR_CHIEFTAIN.get(), LOTREffects.FEAR, 0));
		assertTrue(gives(LOTREntities.GUNDABAD_CHIEFTAIN.get(), LOTREffects.WEAKNESS, 0));
		assertTrue(hitsUntil(LOTREntities.MORDOR_CHIEFTAIN.get(), horse, LivingEntity::func_70027_ad));
		assertTrue(gives(LOTREntities.DOL_GULDUR_WARLOCK.get(), Effects.field_82731_v, 0));
		assertTrue(gives(LOTREntities.OLOG_HAI.get(), Effects.field_76421_d, 0));
		assertTrue(gives(LOTREntities.ANGMAR_TROLL.get(), Effects.field_76436_u, 0));
		assertTrue(gives(LOTREntities.BARROW_WIGHT.get(), Effects.field_82731_v, 0));
		// The haunt's slowness comes at amplifier 3 and the dark scorpion's effect at amplifier 1,
		// not 0.
		assertTrue(gives(LOTREntities.HAUNT.get(), Effects.field_76421_d, 3));
		assertTrue(gives(LOTREntities.MORDOR_SPIDER.get(), Effects.field_82731_v, 0));
		assertTrue(gives(LOTREntities.DOL_GULDUR_SPIDER.get(), Effects.field_76436_u, 0));
		// With a second spider as the target, no poison may show over all 64 hits.
		assertFalse(hitsUntil(LOTREntities.DOL_GULDUR_SPIDER.get(), spawn(LOTREntities.DOL_GULDUR_SPIDER.get()), t -> t.func_70644_a(Effects.field_76436_u)), "a spider's poison does not take on a spider");
		assertTrue(gives(LOTREntities.SAND_SCORPION.get(), Effects.field_76436_u, 0));
		assertTrue(gives(LOTREntities.DARK_SCORPION.get(), Effects.field_82731_v, 1));
		assertTrue(hitsUntil(LOTREntities.FIRE_SCORPION.get(), horse, LivingEntity::func_70027_ad));
		assertTrue(gives(LOTREntities.VIPER.get(), Effects.field_76436_u, 0));
		assertTrue(gives(LOTREntities.COBRA.get(), Effects.field_82731_v, 0));
	}

	@Test
	void hurtReactions() {
		ServerPlayerEntity steve = boot();
		world = server.func_241755_D_();
		// A troll's landed hit breaks a raised shield.
		Item shield = new ShieldItem(new Item.Properties());
		// The shield is built just for this test; raising it in the off hand sets the player
		// blocking before the troll strikes.
		steve.func_184611_a(Hand.OFF_HAND, new ItemStack(shield));
		steve.func_184598_c(Hand.OFF_HAND);
		assertTrue(spawn(LOTREntities.TROLL.get()).func_70652_k(steve));
		// The shield is put on cooldown and the player is no longer blocking.
		assertTrue(steve.func_184811_cZ().func_185141_a(shield));
		assertFalse(steve.func_184585_cz());

		// Fire does not hurt the Mordor chieftain, though the hit lands; only magic hurts a haunt.
		MobEntity chieftain = spawn(LOTREntities.MORDOR_CHIEFTAIN.get());
		// The damage call reports a hit, yet the chieftain's health stays full.
		assertTrue(chieftain.func_70097_a(DamageSource.field_76370_b, 5));
		assertEquals(chieftain.func_110138_aP(), chieftain.func_110143_aJ());
		MobEntity haunt = spawn(LOTREntities.HAUNT.get());
		// A hit from the player is refused outright, while the magic source is accepted.
		assertFalse(haunt.func_70097_a(DamageSource.func_76365_a(steve), 5));
		assertTrue(haunt.func_70097_a(DamageSource.field_76376_m, 5));

		// Striking a barrow-wight or the Angmar chieftain may shuffle the weapon out of the hand.
		for (EntityType<?> type : new EntityType<?>[] { LOTREntities.BARROW_WIGHT.get(), LOTREntities.ANGMAR_CHIEFTAIN.get() }) {
			MobEntity foe = spawn(type);
			boolean disarmed = false;
			// The disarm is random, so up to 64 strikes are tried on each foe.
			for (int i = 0; i < 64 && !disarmed; i++) {
				// Each try resets the hotbar: slot 0 is selected and holds the sword, and slots 1
				// to 8 hold another item, so any shuffle leaves a non-sword in hand.
				steve.field_71071_by.field_70461_c = 0;
				for (int slot = 0; slot < 9; slot++) {
					steve.field_71071_by.func_70299_a(slot, new ItemStack(slot == 0 ? Items.field_151040_l : Items.field_151034_e));
				}
				// The foe is healed and its hurt time cleared first, so the strike lands.
				foe.func_70606_j(foe.func_110138_aP());
				foe.field_70172_ad = 0;
				steve.func_71059_n(foe);
				disarmed = steve.func_184614_ca().func_77973_b() != Items.field_151040_l;
			}
			assertTrue(disarmed, type.toString());
		}

		// A scorpion in water is hurt each tick.
		world.func_175656_a(new BlockPos(2, 64, 0), Blocks.field_150355_j.func_176223_P());
		MobEntity scorpion = spawn(LOTREntities.SAND_SCORPION.get());
		tick(1);
		// One tick in water costs the scorpion 2 health.
		assertEquals(scorpion.func_110138_aP() - 2F, scorpion.func_110143_aJ(), 0.01F);
	}

	@Test
	void aMobHitTwiceInOneTickTakesTheFirstHitOnly() {
		ServerPlayerEntity steve = boot();
		world = server.func_241755_D_();
		MobEntity orc = spawn(LOTREntities.MORDOR_ORC.get());
		// Turning the orc's AI off keeps it from moving or fighting back between hits.
		orc.func_94061_f(true);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		tick(1);
		float full = orc.func_110143_aJ();
		steve.func_71059_n(orc);
		// The damage of the first hit is reused to check that later hits each count once.
		float hit = full - orc.func_110143_aJ();
		assertTrue(hit > 0F);
		steve.func_71059_n(orc);
		assertEquals(full - hit, orc.func_110143_aJ(), 0.01F, "the second hit falls within the hurt time of the first");
		tick(10);
		steve.func_71059_n(orc);
		assertEquals(full - 2 * hit, orc.func_110143_aJ(), 0.01F, "half a second later the next one lands");
	}

	@Test
	void aDwarfSmithFleesAnOrc() {
		boot();
		world = server.func_241755_D_();
		MobEntity orc = spawn(LOTREntities.MORDOR_ORC.get());
		// With its AI off, the orc stays at (2, 0); the smith spawns 4 blocks away, so only the
		// smith's own moves can push the distance past 10.
		orc.func_94061_f(true);
		MobEntity smith = (MobEntity) LOTREntities.DWARF_SMITH.get().func_200721_a(world);
		assertTrue(world.spawnNaturally(smith, 2, 64, 4));
		tick(40);
		assertTrue(smith.func_70032_d(orc) > 10F, "the smith runs from " + orc + " to " + smith);
	}

	@Test
	void mobsPickTheirTargetsAndAttack() {
		ServerPlayerEntity steve = boot();
		world = server.func_241755_D_();
		steve.func_70107_b(0.5, 64, 0.5);
		Minecraft mc = Minecraft.func_71410_x();
		// Sets Steve's northern orc alignment to 20, passing both the server player and the client
		// player.
		align(steve, mc.field_71439_g, "lotr:northern_orcs", 20);
		MobEntity orc = (MobEntity) LOTREntities.GUNDABAD_ORC.get().func_200721_a(world);
		assertTrue(world.spawnNaturally(orc, 4.5, 64, 0.5));
		tick(200);
		// 200 ticks without a target show that an alignment of 20 keeps the orc off.
		assertNull(orc.func_70638_az(), "the orc passes over a player aligned with its faction");
		// At an alignment of 0 the orc turns on Steve.
		align(steve, mc.field_71439_g, "lotr:northern_orcs", 0);
		// Ticks until Steve first loses health, giving up after 200 ticks.
		for (int i = 0; i < 200 && steve.func_110143_aJ() == 20F; i++) tick(1);
		assertSame(steve, orc.func_70638_az());
		assertTrue(steve.func_110143_aJ() < 20F, "the orc closes in and hits");
		orc.func_70106_y();

		// The wight spawns at (2, 64, 0), two blocks from Steve.
		MobEntity wight = spawn(LOTREntities.BARROW_WIGHT.get());
		// its attack, of a higher priority, cuts a scream short now and then (the next comes 300 ticks
		// later); Steve is healed meanwhile, so its blows do not fell him first
		for (int i = 0; i < 6000 && !steve.func_70644_a(LOTREffects.FEAR); i++) {
			steve.func_70606_j(20F);
			tick(1);
		}
		// With screams 300 ticks apart, the 6000-tick limit gives the wight about 20 chances.
		assertTrue(steve.func_70644_a(LOTREffects.FEAR), "the wight screams at its target");
		assertSame(steve, wight.func_70638_az());
	}

	@Test
	void anNpcStrikingAWightOrTheChieftainIsDisarmed() {
		boot();
		world = server.func_241755_D_();
		for (EntityType<?> type : new EntityType<?>[] { LOTREntities.BARROW_WIGHT.get(), LOTREntities.ANGMAR_CHIEFTAIN.get() }) {
			MobEntity foe = spawn(type);
			// Each foe gets a new elf warrior, which must spawn holding a weapon.
			NPCEntity elf = (NPCEntity) spawn(LOTREntities.DORWINION_ELF_WARRIOR.get());
			assertFalse(elf.func_184614_ca().func_190926_b(), "the elf holds a weapon");
			// Here the mark is on the attacker: the elf's main hand turns empty.
			assertTrue(hitsUntil(elf, foe, t -> elf.func_184614_ca().func_190926_b()), type.toString());
		}
	}

	@Test
	void anArcherGivesUpMeleeWhenItsTargetGetsOutOfReach() {
		ServerPlayerEntity steve = boot();
		world = server.func_241755_D_();
		steve.func_70107_b(0.5, 64, 0.5);
		MobEntity archer = (MobEntity) LOTREntities.MORDOR_ORC_ARCHER.get().func_200721_a(world);
		// The archer spawns two blocks from Steve, so the fight begins at melee range; the loop
		// waits up to 200 ticks for it to pick Steve.
		assertTrue(world.spawnNaturally(archer, 2.5, 64, 0.5));
		for (int i = 0; i < 200 && archer.func_70638_az() != steve; i++) tick(1);
		assertSame(steve, archer.func_70638_az());
		tick(5);
		// Steve moves to x 14.5, 12 blocks from where the archer spawned.
		steve.func_70107_b(14.5, 64, 0.5);
		tick(40);
		// Being more than 8 blocks away after 40 ticks means the archer kept its distance instead
		// of chasing into melee.
		assertTrue(archer.func_70032_d(steve) > 8F, "the archer stays back to shoot, at " + archer.func_70032_d(steve));
	}
}
