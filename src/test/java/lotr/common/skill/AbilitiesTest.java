/*
 * Drives combat abilities end to end. A player learns skills by id in the combat data module and
 * gains fervor, then an ability-use packet goes through the packet handler the way a client would
 * send it. Each test then checks the resulting effects, health, fervor cost, spawned entities or
 * synced data on the two players placed by setUp. setUp must run first in every test because it
 * boots the host and positions both players, and abilities that act over time need tick calls
 * before their results are read.
 */
package lotr.common.skill;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.HostTestBase;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.item.MagicRuneEntity;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.longsword.WhirlwindAbility;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

class AbilitiesTest extends HostTestBase {
	/**
	 * Both players are assigned by setUp and read by every test afterwards.
	 */
	private ServerPlayerEntity steve;
	private ServerPlayerEntity alex;

	/** Steve faces Alex, who stands 2 blocks in front of him, and looks at his body. */
	private CombatDataModule setUp() {
		steve = boot("Alex");
		alex = player("Alex");
		// A pitch of 30 tilts the view downward, which is how the player's view meets the other
		// player's body.
		steve.field_70125_A = 30F;
		steve.func_70107_b(0.5, 64, 0.5);
		alex.func_70107_b(0.5, 64, 2.5);
		// A yaw of 180 turns the second player back toward the first, who stands at z 0.5 while
		// this one stands at z 2.5.
		alex.field_70177_z = 180F;
		return LOTRLevelData.serverInstance().getData(steve).getCombatData();
	}

	/**
	 * Static and package-visible so PassivePerksTest reuses it; each id is looked up in the skills
	 * registry and added in the order given.
	 */
	static void learn(CombatDataModule combat, int... ids) {
		for (int id : ids) combat.addNewPerk(SkillsRegistry.SKILLS.get(id));
	}

	/**
	 * alt selects the ability's alternate use, which some tests below trigger with true.
	 */
	private void use(int id, boolean alt) {
		LOTRPacketHandler.sendToServer(new CPacketTryUseAbility(id, alt));
	}

	@Test
	void weaponAbilitiesNeedSkillWeaponAndFervorThenWhirlwindParryAndShredStrike() {
		CombatDataModule combat = setUp();
		combat.addFervor(10);
		// Each of the three attempts lacks one requirement: the first has no skill, the second has
		// no longsword, and the third has the longsword but fervor brought back down by adding
		// -10.
		use(41, false);
		learn(combat, 40, 41);
		use(41, false);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.IRON_LONGSWORD.get()));
		combat.addFervor(-10);
		use(41, false);
		assertEquals(0, SyncedPlayerData.instance().get(steve, WhirlwindAbility.WHIRLWIND_TICKS), "no skill, no longsword or no fervor: nothing");

		combat.addFervor(10);
		// Four points of absorption take the first 4 damage before health, which the 13.5 below
		// counts on.
		alex.func_110149_m(4F);
		use(41, false);
		assertEquals(3, combat.getFervor(), "the whirlwind costs 7");
		tick(20);
		// of four hits five ticks apart, every other one falls within the hurt time of the one before
		assertEquals(13.5F, alex.func_110143_aJ(), 0.01F, "two hits of 0.75 of the longsword's 7, the first 4 absorbed");
		assertTrue(alex.func_213322_ci().field_72449_c > 0, "knocked away");
		// Health goes back to full so the next ability's damage is measured from 20.
		alex.func_70606_j(20F);

		learn(combat, 20, 21);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		combat.addFervor(10);
		use(21, false);
		assertTrue(alex.func_110143_aJ() < 20F);
		assertTrue(alex.func_70644_a(LOTREffects.FEAR), "the shred's smite frightens");

		learn(combat, 30, 31);
		steve.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151040_l));
		combat.addFervor(10);
		use(31, false);
		// Fervor was refilled to 10, and 10 minus the parry's 6 leaves 4.
		assertEquals(4, combat.getFervor(), "the parry costs 6");
		alex.func_71059_n(steve);
		assertEquals(20F, steve.func_110143_aJ(), "a blow from the front is parried");
		// After 40 ticks the stance has ended, so the same blow from the front now lands.
		tick(40);
		alex.func_71059_n(steve);
		assertTrue(steve.func_110143_aJ() < 20F, "the stance is over");
	}

	@Test
	void factionAbilitiesAndSpellsWorkOnThePlayerAndTheCreaturesAround() {
		CombatDataModule combat = setUp();
		// Twelve skills are learned at once, and fervor is refilled before each ability below so
		// that each one pays from 10.
		learn(combat, 1700, 1701, 1500, 1501, 1800, 1801, 1300, 1301, 1100, 1101, 1400, 1401);
		combat.addFervor(10);
		use(1701, false);
		assertTrue(steve.func_70644_a(LOTREffects.HUNTER_SENSE));
		combat.addFervor(10);
		use(1501, false);
		assertTrue(steve.func_70644_a(LOTREffects.RAGE), "call to arms rallies the caster");
		combat.addFervor(10);
		use(1801, false);
		// Fervor was 10 and is still 10, so the ability charged nothing when there was nothing to
		// remove.
		assertEquals(10, combat.getFervor(), "nothing to neutralize, no cost");
		steve.func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
		use(1801, false);
		assertFalse(steve.func_70644_a(Effects.field_76436_u));
		// With poison present the same use did charge, taking fervor from 10 down to 6.
		assertEquals(6, combat.getFervor());

		combat.addFervor(10);
		use(1301, true);
		assertTrue(alex.func_70027_ad(), "ignite sets the foe in front alight");
		combat.addFervor(10);
		alex.func_195064_c(new EffectInstance(LOTREffects.SWIFTNESS, 200));
		use(1101, false);
		assertFalse(alex.func_70644_a(LOTREffects.SWIFTNESS));
		assertTrue(alex.func_70644_a(LOTREffects.SPELLBREAK));
		combat.addFervor(10);
		use(1401, true);
		// Alex starts this test at 20 health, so one 4-point strike leaves 16.
		assertEquals(16F, alex.func_110143_aJ(), 0.01F, "the curse strikes everyone around for 4");
	}

	/**
	 * Collects every entity of the given class in the whole world, not just in a box around the
	 * player, cast to that class.
	 */
	private <T extends Entity> List<T> around(Class<T> type) {
		return steve.field_70170_p.getAllEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	@Test
	void multishotFansThreeArrowsForOneAndThePiercingBoltPierces() {
		CombatDataModule combat = setUp();
		learn(combat, 80, 81, 90, 91);
		// Two arrows sit in the off hand: the multishot spends one while firing three, and the
		// bolt spends the last, leaving the stack empty.
		ItemStack ammo = new ItemStack(Items.field_151032_g, 2);
		steve.func_184611_a(Hand.OFF_HAND, ammo);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.NIGHTINGALE.get()));
		combat.addFervor(10);
		use(81, false);
		assertEquals(3, around(AbstractArrowEntity.class).size());
		assertEquals(1, ammo.func_190916_E());
		// The three arrows are removed so the bolt fired next is the only arrow found, at index 0.
		around(AbstractArrowEntity.class).forEach(steve.field_70170_p::removeEntity);

		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.IRON_CROSSBOW.get()));
		combat.addFervor(10);
		use(91, false);
		assertEquals(3, around(AbstractArrowEntity.class).get(0).func_213874_s());
		assertTrue(ammo.func_190926_b());
	}

	@Test
	void theMagicRunePlacesARuneAndItsAltAWardingRuneOnceThatIsLearned() {
		CombatDataModule combat = setUp();
		learn(combat, 2000, 2001);
		combat.addFervor(10);
		use(2001, false);
		assertEquals(MagicRuneEntity.Type.MAGIC, around(MagicRuneEntity.class).get(0).getRuneType());
		tick(5);
		assertTrue(steve.func_70644_a(LOTREffects.MAGIC_RUNE));
		combat.addFervor(10);
		use(2001, true);
		// No fervor is added before the second alternate use, so the refused attempt must have
		// left the fervor unspent.
		assertEquals(1, around(MagicRuneEntity.class).size(), "no warding rune before it is learned");
		learn(combat, 2002, 2003);
		use(2001, true);
		assertEquals(MagicRuneEntity.Type.WARDING, around(MagicRuneEntity.class).get(1).getRuneType());
		// The check comes 41 ticks after the warding rune is placed.
		tick(41);
		assertTrue(alex.func_110143_aJ() < 20F, "the warding rune strikes the foe beside it");
	}
}
