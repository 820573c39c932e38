/*
 * Server-side tests of the combat moves sent as packets. Each test places two players one block
 * apart along z and grants skills through the first player's combat data. It then sends the move
 * packet, ticks the world and checks health, motion, effects or item counts. The strike helper
 * resets the target's health and hurt time before each move, so its result is that move's damage
 * alone. Test order matters: skills granted stay for the rest of a test, and some moves have
 * cooldowns.
 */
package lotr.common.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.LOTRClientProxy;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.projectile.AnestheticBottleProjectileEntity;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

class CombatMovesTest extends HostTestBase {
	private ServerPlayerEntity steve;
	private ServerPlayerEntity alex;
	/**
	 * The first player's combat data, through which every grant in these tests goes.
	 */
	private CombatDataModule combat;

	/**
	 * Must run first in each test. alex stands at z plus one, straight ahead of a player at yaw 0.
	 */
	private void setUp() {
		steve = boot("Alex");
		alex = player("Alex");
		steve.func_70107_b(0.5, 64, 0.5);
		alex.func_70107_b(0.5, 64, 1.5);
		combat = LOTRLevelData.serverInstance().getData(steve).getCombatData();
	}

	/** Counts the attacks the players strike. */
	static class Strikes {
		/**
		 * Counts every AttackEntityEvent posted after registration, whoever attacks.
		 */
		int count;

		@SubscribeEvent
		public void onAttack(AttackEntityEvent event) {
			count++;
		}
	}

	/** Learns the skill, holds the items a tick, sends the move and ticks; answers the damage Alex took (healed, his hurt time over). */
	private float strike(int skill, Item main, Item off, Object packet, int ticks) {
		// Skills granted here are never removed, so they build up over a test.
		combat.addNewPerk(SkillsRegistry.SKILLS.get(skill));
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(main));
		steve.func_184611_a(Hand.OFF_HAND, off == null ? ItemStack.field_190927_a : new ItemStack(off));
		// One tick so the newly held items take effect before the move.
		tick(1);
		alex.func_70606_j(20F);
		alex.field_70172_ad = 0;
		LOTRPacketHandler.sendToServer(packet);
		tick(ticks);
		// alex starts at 20, so for example health 14.5 after the move gives 5.5.
		return 20F - alex.func_110143_aJ();
	}

	@Test
	void movesStrikeTheCreatureInFrontOnlyWithTheirSkill() {
		setUp();
		// No skill is granted yet, so the lunge must leave full health and no z motion.
		LOTRPacketHandler.sendToServer(new CPacketTryDoLunge());
		tick(10);
		assertEquals(20F, alex.func_110143_aJ(), "no lunge without its skill");
		assertEquals(0D, steve.func_213322_ci().field_72449_c);

		// 10 ticks for the lunge to land; positive z motion means it moved toward alex.
		assertTrue(strike(40, LOTRItems.IRON_LONGSWORD.get(), null, new CPacketTryDoLunge(), 10) > 0);
		assertTrue(steve.func_213322_ci().field_72449_c > 0, "the lunge leaps forward");
		assertTrue(alex.func_70644_a(Effects.field_76421_d));
		assertTrue(strike(20, Items.field_151040_l, null, new CPacketTryDoBalestra(0), 6) > 0);
		// No ticks: the offhand blow must land while the packet is handled.
		float one = strike(30, Items.field_151040_l, Items.field_151040_l, new CPacketTryAttackWithOffhand(), 0);
		assertTrue(one > 0);
		Item diamond = LOTRItems.ANCIENT_BELERIAND_SWORD.get();
		float two = strike(30, diamond, diamond, new CPacketTryAttackWithOffhand(), 0);
		assertTrue(two > one);
		// A plain main blade with the stronger blade in the off hand must match two within 0.01.
		assertEquals(two, strike(30, Items.field_151040_l, diamond, new CPacketTryAttackWithOffhand(), 0), 0.01F, "the offhand blade strikes, not the main one");
		Strikes strikes = new Strikes();
		// Registered only now, so count covers just the double attack below; it stays registered
		// to the end of the test.
		MinecraftForge.EVENT_BUS.register(strikes);
		assertEquals(one, strike(33, Items.field_151040_l, Items.field_151040_l, new CPacketTryDoDoubleAttack(), 6), 0.01F, "the second blade, as strong, falls within the hurt time of the first");
		assertEquals(2, strikes.count, "both blades strike");
		assertTrue(strike(133, Items.field_151040_l, null, new CPacketTryDoBash(), 0) > 0);
		// Sent right after the first bash, this one does nothing; the 40 ticks it waits let the
		// third bash through.
		assertEquals(0F, strike(133, Items.field_151040_l, null, new CPacketTryDoBash(), 40), "the next bash waits 2 seconds");
		assertTrue(strike(133, Items.field_151040_l, null, new CPacketTryDoBash(), 0) > 0);
		assertTrue(strike(20008, Items.field_151040_l, null, new CPacketTryVolteAttack(), 0) > 0);
		// Negative x motion is the sideways step.
		assertTrue(steve.func_213322_ci().field_72450_a < 0, "the volte steps aside");
		// the battleaxe's charge may leave Alex unconscious, so it strikes last
		assertTrue(strike(60, LOTRItems.IRON_BATTLEAXE.get(), null, new CPacketTryDoChargeAttack(), 10) > 0);
	}

	@Test
	void dashAndBounceNeedTheirSkillsAndMassHealUsesTheKitOnAllies() {
		setUp();
		combat.addNewPerk(SkillsRegistry.SKILLS.get(120));
		// Yaw 90 faces negative x, so a dash along the facing gives x motion of -1.5.
		steve.field_70177_z = 90F;
		LOTRPacketHandler.sendToServer(new CPacketTryUseDash(0));
		// Read without ticking, so the value is exactly what the dash set.
		assertEquals(-1.5D, steve.func_213322_ci().field_72450_a, 0.01D, "dashes west, where he faces");
		LOTRPacketHandler.sendToServer(new CPacketTryUseDash(1));
		assertEquals(-1.5D, steve.func_213322_ci().field_72450_a, 0.01D, "the next dash waits");
		// 60 ticks clear the wait that blocked the second dash.
		tick(60);
		LOTRPacketHandler.sendToServer(new CPacketTryUseDash(1));
		// Argument 1 dashes the opposite way, to +1.5.
		assertEquals(1.5D, steve.func_213322_ci().field_72450_a, 0.01D);

		LOTRPacketHandler.sendToServer(new CPacketTryUseBounce());
		// Without skill 123 the bounce must not give the 0.8 upward push.
		assertTrue(steve.func_213322_ci().field_72448_b < 0.5D);
		combat.addNewPerk(SkillsRegistry.SKILLS.get(123));
		LOTRPacketHandler.sendToServer(new CPacketTryUseBounce());
		assertEquals(0.8D, steve.func_213322_ci().field_72448_b, 0.01D, "springs off Alex");


		// The fellowship makes alex an ally for the mass heal.
		LOTRPacketHandler.sendToServer(new CPacketCreateFellowship("Company", false));
		// The id comes from the first fellowship in the proxy's cache, which the test expects to
		// hold only the one just created.
		UUID id = LOTRClientProxy.CACHED_FELLOWSHIPS.iterator().next().getFellowshipId();
		LOTRPacketHandler.sendToServer(new CPacketInviteToFellowship(id, "Alex"));
		// Sent with sendToServerFrom so the answer comes from alex rather than from the default
		// sender.
		LOTRPacketHandler.CHANNEL.sendToServerFrom(alex, new CPacketAnswerFellowshipInvitation(id, true));
		alex.func_70606_j(10F);
		steve.func_70606_j(10F);
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.MEDICAL_KIT.get()));
		LOTRPacketHandler.sendToServer(new CPacketTryMassHeal());
		assertEquals(10F, alex.func_110143_aJ(), "no mass heal without its skill");
		combat.addNewPerk(SkillsRegistry.SKILLS.get(153));
		LOTRPacketHandler.sendToServer(new CPacketTryMassHeal());
		// From 10 to 16: the heal gives each ally 6.
		assertEquals(16F, alex.func_110143_aJ());
		assertEquals(10F, steve.func_110143_aJ(), "only the allies");
		assertTrue(steve.func_184614_ca().func_190926_b(), "the kit is used up");
	}

	@Test
	void daggersAndBottlesAreThrownOnlyWithTheirSkillAndTheGasCloudGivesItsEffectThenRunsOut() {
		setUp();
		// Throwing the dagger needs skill 10; without it the dagger stays in hand.
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(LOTRItems.IRON_DAGGER.get()));
		LOTRPacketHandler.sendToServer(new CPacketTryThrowDagger());
		assertFalse(steve.func_184614_ca().func_190926_b(), "no throw without its skill");
		combat.addNewPerk(SkillsRegistry.SKILLS.get(10));
		LOTRPacketHandler.sendToServer(new CPacketTryThrowDagger());
		assertTrue(steve.func_184614_ca().func_190926_b());
		// Three ticks for the thrown dagger to cross the block to alex.
		tick(3);
		assertTrue(alex.func_110143_aJ() < 20F, "the dagger strikes Alex");

		// The very stack put in hand is kept here, so its count shows what each throw used.
		ItemStack gas = new ItemStack(LOTRItems.ANESTHETIC_GAS.get(), 2);
		steve.func_184611_a(Hand.MAIN_HAND, gas);
		LOTRPacketHandler.sendToServer(new CPacketTryThrowBottle());
		assertEquals(2, gas.func_190916_E(), "no throw without its skill");
		combat.addNewPerk(SkillsRegistry.SKILLS.get(151));
		// thrown at his feet, on stone
		steve.field_70170_p.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P());
		// Pitch 90 aims straight down at the stone.
		steve.field_70125_A = 90F;
		LOTRPacketHandler.sendToServer(new CPacketTryThrowBottle());
		assertEquals(1, gas.func_190916_E());
		assertTrue(steve.field_70170_p.getAllEntities().stream().anyMatch(e -> e instanceof AnestheticBottleProjectileEntity));
		// 30 ticks for the bottle to land and for the cloud to reach both players.
		tick(30);
		assertTrue(steve.func_70644_a(LOTREffects.ANESTHESIA) && alex.func_70644_a(LOTREffects.ANESTHESIA), "the cloud gives its effect to the players standing in it");
		// 100 more ticks for the cloud to expire.
		tick(100);
		assertTrue(steve.field_70170_p.getAllEntities().stream().noneMatch(e -> e instanceof AreaEffectCloudEntity), "the cloud runs out");
	}
}
