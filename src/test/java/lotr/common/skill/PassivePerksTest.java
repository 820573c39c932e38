/*
 * Tests passive perks, feats and perks reaching allies one perk at a time through the row helper.
 * Each row overwrites the learned perk ids, resets both players with fresh, runs a setup and takes
 * a measurement, then learns the one perk and repeats the same setup and measurement. Measurements
 * turn hits, damage sources, effect presence, attributes and effect durations into floats, with
 * presence mapped to 0 or 1 by has. start must run first in a test because it boots the host,
 * fetches the main player's combat data module and adds the horse that riding rows use.
 */
package lotr.common.skill;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.HostTestBase;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.event.CombatEventHandler;
import lotr.common.event.UnconsciousTest;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.item.BattleaxeItem;
import lotr.common.item.DaggerItem;
import lotr.common.item.HammerItem;
import lotr.common.item.LOTRSwordItem;
import lotr.common.item.LongswordItem;
import lotr.common.item.SpearItem;
import lotr.common.skill.dexterity.AgilityPerk;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;

/**
 * Steve learns one perk at a time; each row is measured once without the perk and once with it.
 * Alex stands two blocks in front of him, both hit for 4 and look at the other's body.
 */
class PassivePerksTest extends HostTestBase {
	/**
	 * Set by start and put back into a known state by fresh before every measurement.
	 */
	private ServerPlayerEntity steve, alex;
	private HorseEntity horse;
	private CombatDataModule combat;

	/**
	 * Boots with the given extra player names, then looks up the player named Alex, reads the main
	 * player's combat data and adds a horse to the main player's world.
	 */
	private void start(String... others) {
		steve = boot(others);
		alex = player("Alex");
		combat = LOTRLevelData.serverInstance().getData(steve).getCombatData();
		horse = EntityType.field_200762_B.func_200721_a(steve.field_70170_p);
		steve.field_70170_p.func_217376_c(horse);
	}

	private void fresh() {
		for (ServerPlayerEntity p : new ServerPlayerEntity[] { steve, alex }) {
			if (UnconsciousManager.isUnconscious(p)) UnconsciousManager.revive(p);
			// The active effects are copied first, because removing each effect while looping over
			// the live collection would change it mid-loop.
			new ArrayList<>(p.func_70651_bq()).forEach(e -> p.func_195063_d(e.func_188419_a()));
			// Setting this attribute's base to 4 is what makes both players hit for 4 in the rows
			// that compare against 4.
			p.func_110148_a(Attributes.field_233823_f_).func_111128_a(4);
			p.func_70606_j(20F);
			// Hurt time is cleared so the first hit of a measurement is not ignored.
			p.field_70172_ad = 0;
			p.func_110149_m(0F);
			p.func_184210_p();
			p.func_70031_b(false);
			p.func_226284_e_(false);
			p.func_70066_B();
			p.func_184602_cy();
			p.func_70604_c(null);
			p.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
			p.func_184201_a(EquipmentSlotType.OFFHAND, ItemStack.field_190927_a);
			p.field_70125_A = 30F;
		}
		// a tick takes the modifiers of the items just put away off the players
		tick(1);
		steve.func_70107_b(0.5, 64, 0.5);
		steve.field_70177_z = 0F;
		alex.func_70107_b(0.5, 64, 2.5);
		alex.field_70177_z = 180F;
		horse.func_70606_j(10F);
		// Counters and ready flags are reset so fervor, block use or one-time triggers from one
		// row cannot carry into the next measurement.
		combat.setFervor(0);
		combat.setBlockConsumed(0);
		combat.setAdrenalineReady(true);
		combat.setSurvivorReady(true);
	}

	/** Runs the row without the perk, then with it. */
	private void row(int perk, Runnable setup, Supplier<Float> measure, float without, float with) {
		// The stored perk ids are overwritten at the start of each row, so the perk learned by the
		// previous row does not stay for this row's first measurement.
		combat.setPerkIds(new int[40]);
		fresh();
		setup.run();
		assertEquals(without, measure.get(), 0.01F, "without perk " + perk);
		// Only this one perk is added; fresh runs again before the second setup so both
		// measurements start from the same state.
		combat.addNewPerk(SkillsRegistry.SKILLS.get(perk));
		fresh();
		setup.run();
		assertEquals(with, measure.get(), 0.01F, "with perk " + perk);
	}

	private static Runnable hold(LivingEntity p, Item item) {
		return () -> p.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
	}

	/** One hit, after the hurt time of the last one has run out. */
	private static float dealt(LivingEntity attacker, LivingEntity target) {
		// Hurt time is reset before each hit so repeated calls within one measurement all land;
		// row 32 hits three times in a row and relies on this.
		target.field_70172_ad = 0;
		float before = target.func_110143_aJ();
		((ServerPlayerEntity) attacker).func_71059_n(target);
		return before - target.func_110143_aJ();
	}

	private static float taken(LivingEntity target, DamageSource source) {
		float before = target.func_110143_aJ();
		// Every call applies exactly 4 damage, so the rows that use it compare their result
		// against 4.
		target.func_70097_a(source, 4F);
		return before - target.func_110143_aJ();
	}

	private float shot() {
		// Used by the bow, crossbow and other ranged rows; it deals 4 to the second player through
		// a damage source made from the main player.
		return taken(alex, DamageSource.func_203096_a(steve, steve));
	}

	private static float has(LivingEntity e, Effect effect) {
		return e.func_70644_a(effect) ? 1F : 0F;
	}

	private void block(LivingEntity p, Item item) {
		p.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
		// After the item is placed in the main hand, starting to use it is how the rows put a
		// player into blocking with a shield or sword.
		p.func_184598_c(Hand.MAIN_HAND);
	}

	private Runnable ride() {
		return () -> steve.func_184220_m(horse);
	}

	private void effect(LivingEntity e, Effect effect) {
		e.func_195064_c(new EffectInstance(effect, 100));
	}

	@Test
	void weaponTreePerksChangeHitsOnlyWithTheirWeapon() {
		start("Alex");
		Item dagger = new DaggerItem(ItemTier.IRON), sword = new LOTRSwordItem(ItemTier.IRON), longsword = new LongswordItem(ItemTier.IRON);
		Item spear = new SpearItem(ItemTier.IRON), axe = new BattleaxeItem(ItemTier.IRON), hammer = new HammerItem(ItemTier.IRON);
		Item shield = new ShieldItem(new Item.Properties());
		// Alex's yaw of 0 turns him away from the main player, who is at z 0.5 behind him, so the
		// hit lands on his back: 4 becomes 6.
		row(12, () -> { hold(steve, dagger).run(); alex.field_70177_z = 0F; }, () -> dealt(steve, alex), 4F, 6F);
		row(13, hold(steve, dagger), () -> { steve.func_71059_n(alex); return has(alex, LOTREffects.BLEEDING); }, 0F, 1F);
		// The measure adds the damage taken by the blocking player to what Alex lost from 20, so
		// the 2 with the perk can come from either side of the sum.
		row(22, () -> block(steve, sword), () -> dealt(alex, steve) + 20F - alex.func_110143_aJ(), 0F, 2F);
		row(23, () -> { hold(steve, sword).run(); effect(steve, LOTREffects.CRIT); }, () -> { steve.func_71059_n(alex); return has(alex, LOTREffects.BLEEDING); }, 0F, 1F);
		row(32, () -> { hold(steve, sword).run(); steve.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(sword)); },
				() -> { dealt(steve, alex); dealt(steve, alex); return dealt(steve, alex); }, 4F, 6F);
		row(42, () -> { hold(steve, longsword).run(); alex.func_70606_j(6.5F); }, () -> dealt(steve, alex), 4F, 6F);
		// Block consumed starts at 2; a hit leaves it at 2 without the perk and brings it to 1
		// with it.
		row(43, () -> { hold(steve, longsword).run(); combat.setBlockConsumed(2); }, () -> { steve.func_71059_n(alex); return (float) combat.getBlockConsumed(); }, 2F, 1F);
		row(52, () -> { hold(steve, spear).run(); steve.func_70031_b(true); }, () -> dealt(steve, alex), 4F, 6F);
		row(53, () -> { hold(steve, spear).run(); ride().run(); }, () -> dealt(steve, alex), 4F, 5.2F);
		// The second row for perk 53 rides without the spear and stays at 4, so the perk needs
		// both the spear and the horse; with both, 4 × 1.3 gives 5.2.
		row(53, ride(), () -> dealt(steve, alex), 4F, 4F);
		row(62, () -> { hold(steve, axe).run(); steve.func_70031_b(true); }, () -> { tick(1); return has(steve, LOTREffects.STRENGTH); }, 0F, 1F);
		// With fervor 5 the attribute goes from 0.9 to 1.035, a factor of 1.15.
		row(63, () -> { hold(steve, axe).run(); combat.setFervor(5); }, () -> { tick(1); return (float) steve.func_110148_a(Attributes.field_233825_h_).func_111126_e(); }, 0.9F, 1.035F);
		row(72, () -> { hold(steve, hammer).run(); block(alex, shield); }, () -> { steve.func_71059_n(alex); return SyncedPlayerData.instance().get(steve, CombatEventHandler.CRIT) ? 1F : 0F; }, 0F, 1F);
		row(70, () -> { hold(steve, hammer).run(); combat.setFervor(5); }, () -> dealt(steve, alex), 4F, 5F);
		// Alex is moved to z 25.5, 25 blocks off; the bow perk raises the 4 to 4.8, a factor of
		// 1.2, while the crossbow perk below gives 1.3.
		row(82, () -> { hold(steve, new BowItem(new Item.Properties())).run(); alex.func_70107_b(0.5, 64, 25.5); }, this::shot, 4F, 4.8F);
		row(92, hold(steve, new CrossbowItem(new Item.Properties())), this::shot, 4F, 5.2F);
	}
	@Test
	void specialityPerksChangeDamageEffectsAndAttributes() {
		start("Alex");
		Item shield = new ShieldItem(new Item.Properties());
		Supplier<Float> hitOnSteve = () -> dealt(alex, steve), hitOnAlex = () -> dealt(steve, alex);
		Runnable none = () -> {};
		// With fervor 10 the incoming hit drops from 4 to 3.28, a factor of 0.82.
		row(101, () -> combat.setFervor(10), hitOnSteve, 4F, 3.28F);
		row(103, () -> steve.func_70606_j(5F), () -> { tick(1); return has(steve, LOTREffects.ADRENALINE_BURST); }, 0F, 1F);
		row(110, () -> { alex.func_70107_b(0.5, 64, 100.5); steve.func_226284_e_(true); }, () -> { tick(1); return has(steve, Effects.field_76441_p); }, 0F, 1F);
		row(111, () -> block(steve, shield), () -> { alex.func_71059_n(steve); return has(steve, LOTREffects.SWIFTNESS); }, 0F, 1F);
		row(113, none, hitOnAlex, 4F, 5F);
		row(121, none, () -> taken(steve, DamageSource.field_76379_h), 4F, 2F);
		row(123, () -> SyncedPlayerData.instance().set(steve, AgilityPerk.BOUNCE_TICKS, 5), () -> { tick(1); return (float) SyncedPlayerData.instance().get(steve, AgilityPerk.BOUNCE_TICKS); }, 5F, 4F);
		// Maximum health is read after 20 ticks because attribute perks are applied by the
		// refresh, not when the perk is learned.
		row(130, none, () -> { tick(20); return steve.func_110138_aP(); }, 20F, 22F);
		row(131, none, hitOnSteve, 4F, 3.6F);
		// The horse starts at 10 health from fresh and gains 1 over 40 ticks of riding with the
		// perk.
		row(160, ride(), () -> { tick(40); return horse.func_110143_aJ(); }, 10F, 11F);
		row(163, ride(), hitOnAlex, 4F, 4.8F);
		row(171, none, () -> taken(alex, new EntityDamageSource("fireworks", steve)), 4F, 6F);
		row(173, none, () -> taken(steve, new DamageSource("explosion").func_94540_d()), 4F, 2F);
		row(1000, () -> steve.func_70606_j(8F), hitOnSteve, 4F, 3.4F);
		row(1002, none, () -> { tick(20); return steve.func_110138_aP(); }, 20F, 24F);
		row(1202, () -> effect(alex, LOTREffects.CRIT), hitOnSteve, 6F, 4F);
		// Perk 1202 is checked twice: against a critical hit it takes 6 down to 4, and with the
		// main player turned away to yaw 180 it takes a hit from behind from 4 down to 3.2.
		row(1202, () -> steve.field_70177_z = 180F, hitOnSteve, 4F, 3.2F);
		row(1300, none, () -> { steve.func_71059_n(alex); return alex.func_70027_ad() ? 1F : 0F; }, 0F, 1F);
		// burning for 5 seconds hurts once a second; the resistance the perk gives from the first tick on spares the rest
		row(1302, () -> steve.func_70015_d(5), () -> { tick(41); return 20F - steve.func_110143_aJ(); }, 3F, 1F);
		// Weakness given with a 100-tick duration is extended to 140 by a critical hit under the
		// perk.
		row(1400, () -> { effect(steve, LOTREffects.CRIT); effect(alex, LOTREffects.WEAKNESS); }, () -> { steve.func_71059_n(alex); return (float) alex.func_70660_b(LOTREffects.WEAKNESS).func_76459_b(); }, 100F, 140F);
		row(1402, none, () -> { alex.func_71059_n(steve); return has(alex, LOTREffects.WEAKNESS); }, 0F, 1F);
		row(1500, none, hitOnAlex, 4F, 4.6F);
		row(1502, () -> effect(steve, LOTREffects.RAGE), hitOnSteve, 4.8F, 3.84F);
		row(1600, () -> steve.func_70606_j(8F), hitOnAlex, 4F, 4.8F);
		row(1602, none, () -> { effect(steve, LOTREffects.FEAR); return has(steve, LOTREffects.FEAR); }, 1F, 0F);
		// At 1 health the main player is struck; Alex loses nothing without the perk and 8 with
		// it.
		row(1603, () -> steve.func_70606_j(1F), () -> { alex.func_71059_n(steve); return 20F - alex.func_110143_aJ(); }, 0F, 8F);
		row(1700, none, this::shot, 4F, 4.4F);
		// Without the perk four hits of 4 sum to 16; with the perk all four together total 4.
		row(1702, () -> effect(steve, LOTREffects.HUNTER_SENSE), () -> hitOnSteve.get() + hitOnSteve.get() + hitOnSteve.get() + hitOnSteve.get(), 16F, 4F);
		row(1703, none, hitOnAlex, 4F, 4.6F);
		row(1802, () -> effect(steve, Effects.field_76436_u), () -> taken(steve, DamageSource.field_76376_m), 4F, 2F);
		row(1900, ride(), hitOnAlex, 4F, 4.6F);
		row(1902, ride(), hitOnSteve, 4F, 3.4F);
		row(2000, () -> effect(steve, LOTREffects.MAGIC_RUNE), hitOnAlex, 4F, 4.8F);
		row(2002, none, () -> taken(steve, DamageSource.field_76376_m), 4F, 3F);

		// attribute perks come with the refresh and leave with a reset of the tree
		row(100, none, () -> { tick(20); return (float) steve.func_110148_a(Attributes.field_233823_f_).func_111126_e(); }, 4F, 7.5F);
		combat.reset(steve);
		// The reset removes the added 3.5 at once, with no tick in between.
		assertEquals(4F, steve.func_110148_a(Attributes.field_233823_f_).func_111126_e(), 0.01F);
	}

	@Test
	void healthPerksKeepTheHealthTheyAddThroughEachRefresh() {
		start("Alex");
		AbilitiesTest.learn(combat, 130, 1002, 20005);
		tick(20);
		// The three health perks add 2, 4 and 2 (as in their rows), so 20 + 8 = 28.
		assertEquals(28F, steve.func_110138_aP(), 0.01F);
		steve.func_70606_j(28F);
		tick(20);
		// After another 20 ticks of refresh the player is still at the 28 health set above.
		assertEquals(28F, steve.func_110143_aJ(), 0.01F, "the refresh takes no health");
	}

	/** Steve, with 160 and 161 learned, whistles back a tamed horse and rides it on by the forward key into a horse in its way. */
	@Test
	void aHorseSteeredByTheForwardKeyTramplesWhatStandsInItsWay() {
		start();
		AbilitiesTest.learn(combat, 160, 161);
		steve.func_70107_b(0.5, 64, 0.5);
		horse.func_110234_j(true);
		horse.func_70107_b(0.5, 64, 2.5);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.HORSE_WHISTLE.get()));
		// The key is pressed twice, with 101 ticks after each press, before the player must be
		// found riding a horse.
		for (int use = 0; use < 2; use++) {
			keys().field_74313_G.press();
			tick(101);
		}
		// This cast throws if the player is riding something other than a horse.
		HorseEntity ridden = (HorseEntity) steve.func_184187_bx();
		HorseEntity obstacle = EntityType.field_200762_B.func_200721_a(steve.field_70170_p);
		// The obstacle is placed four blocks ahead in z, the direction the forward key then
		// carries the ridden horse.
		obstacle.func_70107_b(ridden.func_226277_ct_(), ridden.func_226278_cu_(), ridden.func_226281_cx_() + 4);
		steve.field_70170_p.func_217376_c(obstacle);
		double startZ = ridden.func_226281_cx_();
		holdKey(keys().field_74351_w);
		tick(40);
		assertTrue(ridden.func_226281_cx_() - startZ > 2, "carried on by " + (ridden.func_226281_cx_() - startZ));
		assertSame(ridden, steve.func_184187_bx());
		// Only the 4 of trampling damage may be missing from the obstacle's health, within a
		// tolerance of 1e-4.
		assertEquals(obstacle.func_110138_aP() - 4F, obstacle.func_110143_aJ(), 1e-4F, "trampled for 4");
	}

	@Test
	void featsAndPerksReachingAlliesChangeDamageEffectsAndAttributes() {
		start("Alex", "Bob");
		Item shield = new ShieldItem(new Item.Properties());
		Supplier<Float> hitOnSteve = () -> dealt(alex, steve), hitOnAlex = () -> dealt(steve, alex);
		Runnable none = () -> {};
		// The third player stands at x 3.5, three blocks from the main player, where ally perks
		// later reach him.
		player("Bob").func_70107_b(3.5, 64, 0.5);
		// Blocking at 10 health, the player ends a hit at 10 without the perk and 11 with it.
		row(20000, () -> { block(steve, shield); steve.func_70606_j(10F); }, () -> { alex.func_71059_n(steve); return steve.func_110143_aJ(); }, 10F, 11F);
		row(20001, () -> steve.func_70606_j(10F), hitOnAlex, 4F, 4.4F);
		row(20002, none, hitOnSteve, 4F, 3.8F);
		// The main player is raised six blocks to y 70, and the shot then deals 4.6 instead of 4.
		row(20003, () -> steve.func_70107_b(0.5, 70, 0.5), this::shot, 4F, 4.6F);
		row(20005, none, () -> { tick(20); return steve.func_110138_aP(); }, 20F, 22F);
		row(20006, () -> steve.func_70606_j(6F), () -> { alex.func_71059_n(steve); return steve.func_110143_aJ(); }, 2F, 4F);
		// A 100-tick effect comes out at 200 ticks with the perk, while poison below is halved
		// from 100 to 50.
		row(20007, none, () -> { effect(steve, Effects.field_76441_p); return (float) steve.func_70660_b(Effects.field_76441_p).func_76459_b(); }, 100F, 200F);
		row(20009, none, () -> { tick(20); return (float) steve.func_110148_a(Attributes.field_233821_d_).func_111126_e(); }, 0.1F, 0.105F);
		row(20011, () -> effect(steve, LOTREffects.CRIT), hitOnAlex, 6F, 7F);
		// The sword's tag holds a grease type and a grease hit count of 5; with the perk, a hit
		// with it poisons Alex.
		row(20013, () -> { ItemStack sword = new ItemStack(new LOTRSwordItem(ItemTier.IRON)); sword.func_196082_o().func_74778_a("greaseType", "SHARPNESS"); sword.func_196082_o().func_74768_a("greaseHits", 5); steve.func_184201_a(EquipmentSlotType.MAINHAND, sword); },
				() -> { steve.func_71059_n(alex); return has(alex, Effects.field_76436_u); }, 0F, 1F);
		row(20016, ride(), () -> { tick(1); return has(horse, Effects.field_76429_m); }, 0F, 1F);
		row(20017, none, () -> { effect(steve, Effects.field_76436_u); return (float) steve.func_70660_b(Effects.field_76436_u).func_76459_b(); }, 100F, 50F);
		row(20018, none, hitOnAlex, 4F, 4.6F);

		// perks reaching allies: Bob, three blocks off, joins Steve's fellowship
		UnconsciousTest.fellowshipWith(player("Bob"));
		// After the fellowship is joined, a critical hit on Alex gives the third player swiftness
		// only with the perk learned.
		row(20010, () -> effect(steve, LOTREffects.CRIT), () -> { steve.func_71059_n(alex); return has(player("Bob"), LOTREffects.SWIFTNESS); }, 0F, 1F);
		row(140, none, () -> { tick(20); return has(player("Bob"), LOTREffects.MORALE); }, 0F, 1F);
	}
}
