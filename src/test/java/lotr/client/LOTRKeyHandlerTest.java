/*
 * Drives the mod's key bindings on the client and checks the server's response, with Steve facing
 * Alex 2 blocks away. Helpers learn skills straight into Steve's server-side combat data, put
 * items in his hands, and press a key for one tick, measuring Alex's damage after restoring him to
 * full health. Each test learns the skills a key action needs, gives fervor where an ability costs
 * it, and asserts on damage, velocity, effects or new entities. Most waits are a few ticks so that
 * projectiles and delayed effects have time to land.
 */
package lotr.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.gui.FellowshipScreen;
import lotr.client.gui.MiddleEarthMainMenuScreen;
import lotr.client.gui.SkillMenuScreen;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.item.MagicRuneEntity;
import lotr.common.entity.projectile.BattleaxeEntity;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketLearnSkill;
import lotr.common.network.CPacketTryDoBalestra;
import lotr.common.network.CPacketTryUseAbility;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.client.registry.ClientRegistry;

class LOTRKeyHandlerTest extends HostTestBase {
	/**
	 * Static, so channel indices stay distinct across every test in the JVM, starting clear of the
	 * handler's own messages.
	 */
	private static int nextIndex = 1000;
	private ServerPlayerEntity steve, alex;
	private ClientPlayerEntity me;
	private CombatDataModule combat;

	/** Steve faces Alex, who stands 2 blocks in front of him, and looks at his body. */
	private void setUp() {
		steve = boot("Alex");
		alex = player("Alex");
		me = Minecraft.func_71410_x().field_71439_g;
		steve.field_70125_A = 30F;
		// Steve at (0.5, 64, 0.5) and Alex at (0.5, 64, 2.5) are 2 blocks apart along z. The pitch
		// of 30 tilts Steve's view down onto Alex.
		steve.func_70107_b(0.5, 64, 0.5);
		alex.func_70107_b(0.5, 64, 2.5);
		// Server-side data: skills and fervor are given directly, bypassing skill points.
		combat = LOTRLevelData.serverInstance().getData(steve).getCombatData();
	}

	private void learn(int... ids) {
		// Ids index SkillsRegistry.SKILLS. An unknown id throws there or passes null on, depending
		// on the registry.
		for (int id : ids) combat.addNewPerk(SkillsRegistry.SKILLS.get(id));
	}

	/** Puts the items in Steve's hands; the client sees them after the tick. */
	private void hold(Item main, Item off) {
		// A null item stands for an empty hand.
		steve.func_184611_a(Hand.MAIN_HAND, main == null ? ItemStack.field_190927_a : new ItemStack(main));
		steve.func_184611_a(Hand.OFF_HAND, off == null ? ItemStack.field_190927_a : new ItemStack(off));
		tick(1);
	}

	/** Presses the key on the client; the next tick reads it. Answers the damage Alex took (healed, his hurt time over). */
	private float press(KeyBinding key) {
		// Health is reset to 20 and the hurt time to 0, so the press can land a full hit even
		// right after an earlier one.
		alex.func_70606_j(20F);
		alex.field_70172_ad = 0;
		key.press();
		tick(1);
		// For example, a 6-damage hit leaves 14 health and returns 6.
		return 20F - alex.func_110143_aJ();
	}

	private <T extends Entity> List<T> around(Class<T> type) {
		// Searches Steve's whole world, not just the area near him.
		return steve.field_70170_p.getAllEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	@Test
	void abilityAndUtilityKeysAskForTheSkillsOfTheHeldWeapon() {
		// A bare boot without Alex; this local steve shadows the field, which stays unset in this
		// test.
		ServerPlayerEntity steve = boot();
		List<Object> sent = new ArrayList<>();
		// the handlers still run; the packets that reach the server are recorded on the way
		LOTRPacketHandler.CHANNEL.registerMessage(nextIndex++, CPacketTryUseAbility.class, CPacketTryUseAbility::encode, CPacketTryUseAbility::decode, (m, ctx) -> { sent.add(m); CPacketTryUseAbility.handle(m, ctx); });
		LOTRPacketHandler.CHANNEL.registerMessage(nextIndex++, CPacketTryDoBalestra.class, CPacketTryDoBalestra::encode, CPacketTryDoBalestra::decode, (m, ctx) -> { sent.add(m); CPacketTryDoBalestra.handle(m, ctx); });
		// Three points cover learning skills 20 and 21 through packets, as the client would.
		server.runCommand("addskillpoints Steve 3");
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(20));
		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(21));

		LOTRKeyHandler.KEY_BIND_WEAPON_ABILITY.press();
		tick(1);
		// With nothing in hand, the ability key must send nothing at all.
		assertTrue(sent.isEmpty(), "no weapon held, no ability selected");

		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		// The tick lets the client see the sword before the keys are read.
		tick(1);
		LOTRKeyHandler.KEY_BIND_WEAPON_ABILITY.press();
		LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK.press();
		tick(1);
		// Both keys pressed in the same tick send two packets, the ability packet first.
		assertEquals(2, sent.size());
		assertEquals(21, ((CPacketTryUseAbility) sent.get(0)).getAbilityId());
		assertInstanceOf(CPacketTryDoBalestra.class, sent.get(1));
	}

	@Test
	void heldSwordsHitHarderAndTheClientHasTheEffectsTheServerGives() {
		setUp();
		learn(30, 1701);
		hold(Items.field_151040_l, Items.field_151040_l);
		// A hit from both hands still counts 6 here, as one sword's hit.
		assertEquals(6F, press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK), 0.01F, "the iron sword hits for 6");

		WolfEntity wolf = new WolfEntity(null, me.field_70170_p);
		// The wolf is added to the client world, 5 blocks along x from the client player.
		wolf.func_70107_b(me.func_226277_ct_() + 5, me.func_226278_cu_(), me.func_226281_cx_());
		me.field_70170_p.func_217376_c(wolf);
		combat.addFervor(10);
		press(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY);
		// The extra tick lets the effect reach the client before the wolf is checked.
		tick(1);
		assertTrue(wolf.func_225510_bt_(), "hunter sense shows the wolf");
	}

	@Test
	void theBottleThrowIsNotShadowedByTheBash() {
		setUp();
		learn(133, 151);
		ItemStack gas = new ItemStack(LOTRItems.ANESTHETIC_GAS.get(), 4);
		steve.func_184611_a(Hand.MAIN_HAND, gas);
		tick(1);
		assertEquals(0F, press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK), "no bash");
		// One of the four bottles is used by the throw.
		assertEquals(3, gas.func_190916_E());
		hold(Items.field_151040_l, null);
		assertTrue(press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK) > 0, "with no bottle in hand, the bash");
	}

	@Test
	void theUtilityKeySendsTheOffhandStrikeMassHealBounceDashAndVolte() {
		setUp();
		hold(Items.field_151040_l, Items.field_151040_l);
		// A first press with no skills must do no damage; learning 30 then enables the strike.
		assertEquals(0F, press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK), "nothing learned");
		learn(30);
		assertTrue(press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK) > 0, "the offhand blade strikes");

		hold(LOTRItems.MEDICAL_KIT.get(), null);
		learn(153);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		// The kit is used up, leaving the main hand empty.
		assertTrue(steve.func_184614_ca().func_190926_b(), "the kit is used on the allies");

		learn(123, 120, 20008);
		// holdKey also records the key so it is let go when the test ends. Letting it go by hand
		// here keeps it from shaping the next action.
		holdKey(keys().field_74314_A);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		keys().field_74314_A.func_225593_a_(false);
		// 0.8 upward is the spring off Alex while the jump key is held.
		assertEquals(0.8D, steve.func_213322_ci().field_72448_b, 0.01D, "jumping, he springs off Alex");
		holdKey(keys().field_74370_x);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		keys().field_74370_x.func_225593_a_(false);
		// 1.5 along x is the dash while the left key is held.
		assertEquals(1.5D, steve.func_213322_ci().field_72450_a, 0.01D, "moving left, he dashes left");
		holdKey(keys().field_228046_af_);
		assertTrue(press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK) > 0, "sneaking, the volte strikes");
		// Sneak stays held until the test ends. The volte both hits Alex and moves Steve along
		// negative x.
		assertTrue(steve.func_213322_ci().field_72450_a < 0, "and steps aside");
	}

	@Test
	void theFactionAbilityKeyWhileSneakingAsksForTheAlternateCast() {
		setUp();
		learn(2000, 2001, 2002, 2003);
		combat.addFervor(10);
		holdKey(keys().field_228046_af_);
		press(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY);
		// Sneaking picks the alternate cast, which must place a warding rune as the first rune
		// found.
		assertEquals(MagicRuneEntity.Type.WARDING, around(MagicRuneEntity.class).get(0).getRuneType());
	}

	@Test
	void theMovementKeysMoveThePlayerAndSneakingReachesTheServer() {
		setUp();
		// Alex is moved to z 100.5, 98 blocks further off, for the unseen case checked below.
		alex.func_70107_b(0.5, 64, 100.5);
		learn(20, 110);
		hold(Items.field_151040_l, null);
		holdKey(keys().field_74368_y);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		// Holding the back key makes the balestra move Steve along negative z.
		assertTrue(steve.func_213322_ci().field_72449_c < 0, "holding the back key, the balestra leaps back");
		holdKey(keys().field_228046_af_);
		// Two ticks with sneak held before the effect is checked.
		tick(2);
		assertTrue(steve.func_70644_a(Effects.field_76441_p), "unseen and sneaking, the ambush hides him");
	}

	@Test
	void hardcodedWeaponPerksWorkWhereTheirWeaponIsUsed() {
		setUp();
		learn(10, 14);
		hold(LOTRItems.IRON_DAGGER.get(), null);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		// The dagger is thrown, and three ticks let it reach Alex before his effect level, which
		// must be 2, is read.
		tick(3);
		assertEquals(2, alex.func_70660_b(Effects.field_76421_d).func_76458_c(), "tendons cut: the thrown dagger hamstrings");

		learn(50, 51, 54);
		hold(LOTRItems.IRON_SPEAR.get(), null);
		alex.func_70606_j(20F);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		assertTrue(steve.func_184614_ca().func_190926_b(), "throw: the spear leaves the hand");
		tick(3);
		// After three ticks the thrown spear must have hurt Alex.
		assertTrue(alex.func_110143_aJ() < 20F, "and strikes Alex");
		hold(LOTRItems.IRON_SPEAR.get(), null);
		combat.addFervor(10);
		press(LOTRKeyHandler.KEY_BIND_WEAPON_ABILITY);
		// The slowing effect is applied after the key press but before the tick that reads it, so
		// onslaught must remove or block it.
		steve.func_195064_c(new EffectInstance(Effects.field_76421_d, 100));
		tick(1);
		assertTrue(steve.func_70644_a(LOTREffects.ONSLAUGHT));
		assertFalse(steve.func_70644_a(Effects.field_76421_d), "unstoppable onslaught: nothing slows him");

		learn(73, 74);
		hold(LOTRItems.IRON_HAMMER.get(), null);
		// Alex's effect is cleared first, so the one found after the shockwave is new.
		alex.func_195063_d(Effects.field_76421_d);
		// Uses the hammer on the server as a right-click would. Thirty ticks give the shockwave
		// time to reach Alex.
		steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
		tick(30);
		assertTrue(alex.func_70644_a(Effects.field_76421_d), "crash: the shockwave slows those it strikes");

		learn(80, 84);
		hold(LOTRItems.NIGHTINGALE.get(), Items.field_151032_g);
		steve.field_71134_c.func_187250_a(steve, steve.field_70170_p, steve.func_184614_ca(), Hand.MAIN_HAND);
		// Sixty-one ticks of drawing before the use is stopped and the shot is released.
		tick(61);
		steve.func_184597_cx();
		// The filter keeps arrows whose field_70173_aa is 0, those made by this release. Five
		// means the aimed shot plus four more.
		assertEquals(5, around(AbstractArrowEntity.class).stream().filter(a -> a.field_70173_aa == 0).count(), "rain of arrows: four more with the aimed shot");
	}

	@Test
	void hardcodedRidingAndFactionPerksWorkOnTheMountAndTheAbility() {
		setUp();
		HorseEntity horse = EntityType.field_200762_B.func_200721_a(steve.field_70170_p);
		horse.func_70107_b(0.5, 64, 0.5);
		steve.field_70170_p.func_217376_c(horse);
		// The horse is spawned at Steve's spot and Steve mounts it before the riding skills are
		// learned.
		steve.func_184220_m(horse);
		learn(160, 162);
		horse.func_70606_j(10F);
		tick(40);
		// From 10 health, 40 ticks must leave the mount at exactly 12.
		assertEquals(12F, horse.func_110143_aJ(), 0.01F, "logistics 2: the mount heals 2");

		learn(1900, 1901, 1903);
		combat.addFervor(10);
		press(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY);
		assertTrue(steve.func_70644_a(LOTREffects.CHARGE));
		assertTrue(horse.func_70644_a(Effects.field_76424_c), "thunder of hooves: the mount gallops faster");

		// 1901 is dropped before the 1800 set is learned, so the next press gives the result
		// asserted below.
		combat.removePerk(1901);
		learn(1800, 1801, 1802, 1803);
		steve.func_195064_c(new EffectInstance(Effects.field_76436_u, 200));
		combat.addFervor(10);
		press(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY);
		assertFalse(steve.func_70644_a(Effects.field_76436_u));
		// The effect given just before the press must be gone, and the healing effect must be in
		// its place.
		assertTrue(steve.func_70644_a(Effects.field_76428_l), "reversibility: the poison turns to healing");
	}

	@Test
	void fireShieldGuardsTheIgniterAndWhiteLightningCallsABoltOnTheSpellbrokenFoe() {
		setUp();
		learn(1300, 1301, 1302, 1303);
		combat.addFervor(10);
		press(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY);
		assertTrue(alex.func_70027_ad(), "ignite sets Alex alight");
		assertTrue(steve.func_70644_a(LOTREffects.FIRE_SHIELD), "fire shield: the caster is shielded");
		// Alex is reset before he attacks Steve; the burning seen afterwards must come from the
		// shield.
		alex.func_70066_B();
		alex.func_71059_n(steve);
		assertTrue(alex.func_70027_ad(), "and his attacker catches fire");

		// 1301 is dropped before the 1100 set is learned, so the next press calls the bolt.
		combat.removePerk(1301);
		learn(1100, 1101, 1102, 1103);
		combat.addFervor(10);
		press(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY);
		LightningBoltEntity bolt = around(LightningBoltEntity.class).get(0);
		assertEquals(0F, bolt.func_70032_d(alex), 0.01F, "white lightning: a bolt strikes Alex");
		// The bolt's first tag must be Steve's id string.
		assertEquals(steve.func_189512_bd(), bolt.func_184216_O().iterator().next(), "its first tag is the caster's id");
	}

	@Test
	void aBattleaxeIsThrownWhileSneakingAndHits() {
		setUp();
		hold(LOTRItems.IRON_BATTLEAXE.get(), null);
		holdKey(keys().field_228046_af_);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		// Sneaking without skill 60 keeps the axe in hand.
		assertFalse(steve.func_184614_ca().func_190926_b(), "no throw without the battle-axe's skill");
		learn(60);
		press(LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK);
		assertTrue(steve.func_184614_ca().func_190926_b());
		// After learning 60 the axe leaves the hand as exactly one BattleaxeEntity.
		assertEquals(1, around(BattleaxeEntity.class).size());
		tick(3);
		assertTrue(alex.func_110143_aJ() < 20F, "the axe strikes Alex");
	}

	@Test
	void escClosesTheSkillPage() {
		boot();
		// 256 is the GLFW key code for Escape.
		openMenuPage(0).func_231046_a_(256, 0, 0);
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}

	@Test
	void menuKeyOpensTheMenuWhosePagesReturnToIt() {
		boot();
		assertTrue(ClientRegistry.KEY_BINDINGS.contains(LOTRKeyHandler.KEY_BIND_MENU));
		Minecraft mc = Minecraft.func_71410_x();
		for (int page = 0; page < 2; page++) {
			Screen screen = openMenuPage(page);
			assertEquals(page == 0 ? SkillMenuScreen.class : FellowshipScreen.class, screen.getClass());
			LOTRKeyHandler.KEY_BIND_MENU.press();
			tick(1);
			// While a screen is open the menu key must leave it as it is.
			assertSame(screen, mc.field_71462_r, "the key does nothing while a screen is open");
			click(screen.getButtons().get(0));
			assertInstanceOf(MiddleEarthMainMenuScreen.class, mc.field_71462_r);
			// The screen is closed so the next page's key press opens the menu again.
			mc.func_147108_a(null);
		}
	}
}
