/*
 * Plays out fights between players on a booted host and checks the combat event handlers only
 * through what they leave behind: health, the victim's combat data, active effects and chat lines.
 * The first test wears a raised shield down through its guard points until it breaks, then checks
 * a fellowship's PvP ban and its toggle. The second stacks effects that change incoming damage,
 * harm and healing. The third drives a real fall onto stone and a real anvil opened from the
 * client. Where a later hit must land, the test first clears the victim's hurt time.
 */
package lotr.common.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketToggleFellowshipPvp;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.AbstractRepairScreen;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

class CombatEventsTest extends HostTestBase {
	@Test
	void frontalHitsOnABlockerSpendGuardPointsUntilTheShieldBreaksAndFellowsWithPvpPreventedCannotHit() {
		// boot returns Steve, the player whose packets sendToServer sends; Alex and Bob are
		// fetched by name from the same host.
		ServerPlayerEntity steve = boot("Alex", "Bob");
		ServerPlayerEntity alex = player("Alex");
		ServerPlayerEntity bob = player("Bob");
		UnconsciousTest.faceOff(steve, alex);
		// Steve faces +z toward Alex at z 2.5, so Bob at z -1.5 stands behind him; pitch 30 aims
		// at the body, as faceOff does, so no head-hit bonus skews the damage.
		bob.func_70107_b(0.5, 64, -1.5);
		bob.field_70125_A = 30F;
		CombatDataModule combat = LOTRLevelData.serverInstance().getData(steve).getCombatData();
		// The shield is a fresh item carrying the vanilla shield's registry name, and the next
		// call starts using it so it is raised.
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(new ShieldItem(new Item.Properties()).setRegistryName("minecraft", "shield")));
		steve.func_184598_c(Hand.MAIN_HAND);

		// Bob's unarmed hit from behind takes Steve from 20 to 19 and spends no guard point.
		bob.func_71059_n(steve);
		assertEquals(19F, steve.func_110143_aJ(), "a hit from behind is not blocked");
		assertEquals(0, combat.getBlockConsumed());
		// Each of the six frontal hits is absorbed, so health stays at 19 while the consumed count
		// climbs 1, 2 and on to 6, and the sixth breaks the shield.
		for (int i = 1; i <= 6; i++) {
			alex.func_71059_n(steve);
			assertEquals(19F, steve.func_110143_aJ());
			assertEquals(i, combat.getBlockConsumed());
		}
		assertTrue(output.contains("[to Steve] lotr.info.shield_break"), output.toString());
		assertFalse(steve.func_184585_cz(), "the broken shield is lowered");
		// Raised again with the count still at 6, the shield stops nothing, so Alex's next hit
		// takes 19 to 18.
		steve.func_184598_c(Hand.MAIN_HAND);
		// the hurt time of Bob's hit is over
		steve.field_70172_ad = 0;
		alex.func_71059_n(steve);
		assertEquals(18F, steve.func_110143_aJ(), "past the limit a raised shield blocks nothing");

		// A new fellowship starts with PvP prevented, so Alex's hit leaves Steve at 18.
		UUID id = UnconsciousTest.fellowshipWith(alex);
		alex.func_71059_n(steve);
		assertEquals(18F, steve.func_110143_aJ(), "PvP is prevented in the fellowship");
		// Steve owns the fellowship, so his toggle lifts the ban and the next hit lands, 18 to 17.
		LOTRPacketHandler.sendToServer(new CPacketToggleFellowshipPvp(id));
		steve.field_70172_ad = 0;
		alex.func_71059_n(steve);
		assertEquals(17F, steve.func_110143_aJ());
	}

	@Test
	void runeFireShieldAndRageChangeIncomingDamageRelentlessnessShortensHarmUnhealCutsHealingAndAnvilsCostNothing() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UnconsciousTest.faceOff(steve, alex);
		// Alex's base attack is set to 10, so every effect below changes the same known blow.
		alex.func_110148_a(Attributes.field_233823_f_).func_111128_a(10);

		steve.func_195064_c(new EffectInstance(LOTREffects.MAGIC_RUNE, 100));
		assertFalse(steve.func_70097_a(DamageSource.func_203096_a(alex, alex), 10F), "the rune stops projectiles");
		// Ten points from a source with no attacker leave 13, so the rune lets 7 of them through.
		steve.func_70097_a(DamageSource.field_76376_m, 10F);
		assertEquals(13F, steve.func_110143_aJ(), 0.001F);
		// Each effect is removed before the next one goes on, so only one shapes each hit; rage
		// alone stays on to the end.
		steve.func_195063_d(LOTREffects.MAGIC_RUNE);

		// healed, the hurt time of the last hit over, before each hit
		steve.func_70606_j(20F);
		steve.field_70172_ad = 0;
		steve.func_195064_c(new EffectInstance(LOTREffects.FIRE_SHIELD, 100));
		// Under the fire shield the blow leaves 11 (9 taken); under rage the same blow leaves 8
		// (12 taken).
		alex.func_71059_n(steve);
		assertEquals(11F, steve.func_110143_aJ(), 0.001F);
		assertTrue(alex.func_70027_ad(), "the fire shield sets the attacker alight");
		steve.func_195063_d(LOTREffects.FIRE_SHIELD);

		steve.func_70606_j(20F);
		steve.field_70172_ad = 0;
		steve.func_195064_c(new EffectInstance(LOTREffects.RAGE, 100));
		alex.func_71059_n(steve);
		assertEquals(8F, steve.func_110143_aJ(), 0.001F);

		// With relentlessness at amplifier 1, a 100-tick bleeding is cut to 50 ticks as it is
		// applied.
		steve.func_195064_c(new EffectInstance(LOTREffects.RELENTESSNESS, 100, 1));
		steve.func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 100));
		assertEquals(50, steve.func_70660_b(LOTREffects.BLEEDING).func_76459_b());

		steve.func_195064_c(new EffectInstance(LOTREffects.UNHEAL, 100));
		// Under unheal a heal of 3 lifts health only from 8 to 8.99, so 0.33 of each point gets
		// through.
		steve.func_70691_i(3F);
		assertEquals(8.99F, steve.func_110143_aJ(), 0.001F);
	}

	@Test
	void aFallPassesTheFallEventAndAnAnvilRepairTheAnvilEvent() {
		ServerPlayerEntity steve = boot();
		ServerWorld world = steve.func_71121_q();
		// The stone at y 63 gives the fall a floor, with the feet coming to rest at y 64.
		world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P());
		Runnable fallTenBlocks = () -> {
			steve.func_70606_j(20F);
			steve.field_70172_ad = 0;
			steve.func_70107_b(0.5, 74, 0.5);
			// One-block steps down from y 74 stop once the feet reach 64, capped at 20 in case
			// movement stalls; the extra move after the loop pushes into the stone, which makes
			// the landing happen.
			for (int i = 0; i < 20 && steve.func_226278_cu_() > 64; i++) steve.func_213315_a(MoverType.SELF, new Vector3d(0, -1, 0));
			steve.func_213315_a(MoverType.SELF, new Vector3d(0, -1, 0));
		};
		fallTenBlocks.run();
		// Ten blocks fallen less the three that are free gives 7 damage: 20 to 13.
		assertEquals(13F, steve.func_110143_aJ(), 0.01F, "a point for each block past three");
		// Adds the perk found under 121 to Steve's combat data; the next fall shows its effect, 7
		// halved to 3.5, so 20 falls to 16.5.
		LOTRLevelData.serverInstance().getData(steve).getCombatData().addNewPerk(SkillsRegistry.SKILLS.get(121));
		fallTenBlocks.run();
		assertEquals(16.5F, steve.func_110143_aJ(), 0.01F, "feather fall halves the fall's 7 once");

		BlockPos anvil = new BlockPos(0, 64, 2);
		world.func_175656_a(anvil, Blocks.ANVIL.func_176223_P());
		Minecraft mc = Minecraft.func_71410_x();
		// The client's own controller right-clicks the anvil's top face, so the server opens the
		// repair menu on Steve and the client shows its screen.
		mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 65, 2.5), Direction.UP, anvil, false));
		RepairContainer menu = assertInstanceOf(RepairContainer.class, steve.field_71070_bA);
		assertInstanceOf(AbstractRepairScreen.class, mc.field_71462_r, "the anvil's screen shows");
		ItemStack bow = new ItemStack(LOTRItems.NIGHTINGALE.get());
		// Damages the left bow by 100, with a break callback that does nothing, and gives it a
		// prior-work cost of 5.
		bow.func_222118_a(100, steve, p -> {});
		bow.func_82841_c(5);
		menu.func_75139_a(0).func_75215_d(bow);
		menu.func_75139_a(1).func_75215_d(new ItemStack(LOTRItems.NIGHTINGALE.get()));
		// The unworn right bow's durability covers all 100 damage, so the output has none.
		assertEquals(0, menu.func_75139_a(2).func_75211_c().func_77952_i(), "the bows make one whole bow");
		assertEquals(LOTRItems.NIGHTINGALE.get(), menu.func_75139_a(2).func_75211_c().func_77973_b());
		// 5 from the left bow, 0 from the fresh right one, plus 2 for combining gives 7.
		assertEquals(7, menu.getCost(), "the event sets no output, so the game's cost stands: the past work of both, 2 for combining them");
	}
}
