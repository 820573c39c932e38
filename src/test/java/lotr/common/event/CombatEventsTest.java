package lotr.common.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;
import lotr.common.network.CPacketToggleFellowshipPvp;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShieldItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

class CombatEventsTest extends HostTestBase {
	@Test
	void frontalHitsOnABlockerSpendGuardPointsUntilTheShieldBreaksAndFellowsWithPvpPreventedCannotHit() {
		ServerPlayerEntity steve = boot("Alex", "Bob");
		ServerPlayerEntity alex = player("Alex");
		ServerPlayerEntity bob = player("Bob");
		UnconsciousTest.faceOff(steve, alex);
		bob.func_70107_b(0.5, 64, -1.5);
		bob.field_70125_A = 30F;
		CombatDataModule combat = LOTRLevelData.serverInstance().getData(steve).getCombatData();
		steve.func_184611_a(Hand.MAIN_HAND, new ItemStack(new ShieldItem(new Item.Properties()).setRegistryName("minecraft", "shield")));
		steve.func_184598_c(Hand.MAIN_HAND);

		bob.func_71059_n(steve);
		assertEquals(19F, steve.func_110143_aJ(), "a hit from behind is not blocked");
		assertEquals(0, combat.getBlockConsumed());
		for (int i = 1; i <= 6; i++) {
			alex.func_71059_n(steve);
			assertEquals(19F, steve.func_110143_aJ());
			assertEquals(i, combat.getBlockConsumed());
		}
		assertTrue(output.contains("[to Steve] lotr.info.shield_break"), output.toString());
		assertFalse(steve.func_184585_cz(), "the broken shield is lowered");
		steve.func_184598_c(Hand.MAIN_HAND);
		alex.func_71059_n(steve);
		assertEquals(18F, steve.func_110143_aJ(), "past the limit a raised shield blocks nothing");

		UUID id = UnconsciousTest.fellowshipWith(alex);
		alex.func_71059_n(steve);
		assertEquals(18F, steve.func_110143_aJ(), "PvP is prevented in the fellowship");
		LOTRPacketHandler.sendToServer(new CPacketToggleFellowshipPvp(id));
		alex.func_71059_n(steve);
		assertEquals(17F, steve.func_110143_aJ());
	}

	@Test
	void runeFireShieldAndRageChangeIncomingDamageRelentlessnessShortensHarmUnhealCutsHealingAndAnvilsCostNothing() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UnconsciousTest.faceOff(steve, alex);
		alex.func_110148_a(Attributes.field_233823_f_).func_111128_a(10);

		steve.func_195064_c(new EffectInstance(LOTREffects.MAGIC_RUNE, 100));
		assertFalse(steve.func_70097_a(DamageSource.func_203096_a(alex, alex), 10F), "the rune stops projectiles");
		steve.func_70097_a(DamageSource.field_76376_m, 10F);
		assertEquals(13F, steve.func_110143_aJ(), 0.001F);
		steve.func_195063_d(LOTREffects.MAGIC_RUNE);

		steve.func_70606_j(20F);
		steve.func_195064_c(new EffectInstance(LOTREffects.FIRE_SHIELD, 100));
		alex.func_71059_n(steve);
		assertEquals(11F, steve.func_110143_aJ(), 0.001F);
		assertTrue(alex.func_70027_ad(), "the fire shield sets the attacker alight");
		steve.func_195063_d(LOTREffects.FIRE_SHIELD);

		steve.func_70606_j(20F);
		steve.func_195064_c(new EffectInstance(LOTREffects.RAGE, 100));
		alex.func_71059_n(steve);
		assertEquals(8F, steve.func_110143_aJ(), 0.001F);

		steve.func_195064_c(new EffectInstance(LOTREffects.RELENTESSNESS, 100, 1));
		steve.func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 100));
		assertEquals(50, steve.func_70660_b(LOTREffects.BLEEDING).func_76459_b());

		steve.func_195064_c(new EffectInstance(LOTREffects.UNHEAL, 100));
		steve.func_70691_i(3F);
		assertEquals(8.99F, steve.func_110143_aJ(), 0.001F);

		ItemStack sword = new ItemStack(Items.field_151040_l);
		sword.func_82841_c(5);
		AnvilUpdateEvent anvil = new AnvilUpdateEvent(sword, new ItemStack(Items.field_151040_l), 7);
		MinecraftForge.EVENT_BUS.post(anvil);
		assertEquals(0, anvil.getCost());
		assertEquals(1, sword.func_77978_p().func_74762_e("RepairCost"));
	}
}
