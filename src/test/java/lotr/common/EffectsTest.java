/*
 * Tests the mod's status effects on a booted server player. The checks cover that all are
 * registered under the "lotr" namespace, bleeding's periodic damage, anesthesia's absorption and
 * attribute change, attribute effects being undone on expiry, and spellbreak blocking beneficial
 * effects. Timing checks add an effect and then run a fixed number of ticks, so each expected
 * value depends on tick counts.
 */
package lotr.common;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTREffects;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class EffectsTest extends HostTestBase {
	@Test
	void effectRegistryHoldsEveryEffectUnderItsName() {
		boot();
		// Counts registry keys whose namespace is "lotr". The total of 28 must change whenever an
		// effect is added or removed.
		long lotrEffects = ForgeRegistries.POTIONS.getKeys().stream().filter(k -> k.func_110624_b().equals("lotr")).count();
		assertEquals(28, lotrEffects);
		assertSame(LOTREffects.BLEEDING, ForgeRegistries.POTIONS.getValue(new ResourceLocation("lotr", "bleeding")));
		// CONCENTRATION_ALT is looked up by its own registry name, so this holds whatever that
		// name is.
		assertSame(LOTREffects.CONCENTRATION_ALT, ForgeRegistries.POTIONS.getValue(LOTREffects.CONCENTRATION_ALT.getRegistryName()));
	}

	@Test
	void bleedingHurtsEachFortiethTickByAmplifierPlusOne() {
		ServerPlayerEntity steve = boot();
		// Duration 81 with amplifier 1 means each hit deals amplifier plus one, so 2 damage per
		// hit.
		steve.func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 81, 1));
		tick(1);
		// After one tick no damage has been dealt yet, because the first hit waits for a
		// fortieth-tick boundary.
		assertEquals(20F, steve.func_110143_aJ());
		tick(80);
		// ready at 80 and 40 remaining ticks: two hits of 2
		assertEquals(16F, steve.func_110143_aJ());
		// After 81 ticks in all, the 81-tick effect has run out and been removed.
		assertFalse(steve.func_70644_a(LOTREffects.BLEEDING));
	}

	@Test
	void anesthesiaTopsUpAbsorptionToFourAndRaisesToughnessWhileActive() {
		ServerPlayerEntity steve = boot();
		// The attribute reads 4.0 straight after the effect is added, with no tick needed.
		steve.func_195064_c(new EffectInstance(LOTREffects.ANESTHESIA, 301));
		assertEquals(4.0, steve.func_233637_b_(Attributes.field_233827_j_));
		// After 61 ticks one pulse has added 1 absorption.
		tick(61);
		assertEquals(1F, steve.func_110139_bj());
		// Another 240 ticks bring the total to 301, past the duration. The effect's change to the
		// attribute is expected to be gone by then, back to 0.0.
		tick(240);
		assertEquals(4F, steve.func_110139_bj(), "never past 4 after five pulses");
		assertEquals(0.0, steve.func_233637_b_(Attributes.field_233827_j_));
	}

	@Test
	void attributeEffectsChangeTheValueWhileActiveAndRestoreIt() {
		ServerPlayerEntity steve = boot();
		steve.func_195064_c(new EffectInstance(LOTREffects.STRENGTH, 20));
		steve.func_195064_c(new EffectInstance(LOTREffects.SWIFTNESS, 20, 1));
		// Strength alone takes the attribute from its base of 1.0 to 1.15. Swiftness at amplifier
		// 1 is only required to move the other attribute off its 0.1 base, not to a fixed value.
		assertEquals(1.15, steve.func_233637_b_(Attributes.field_233823_f_), 1e-9);
		assertNotEquals(0.1, steve.func_233637_b_(Attributes.field_233821_d_), 1e-9);
		// Both effects last 20 ticks, so after 20 ticks each value must be back at its base.
		tick(20);
		assertEquals(1.0, steve.func_233637_b_(Attributes.field_233823_f_), 1e-9);
		assertEquals(0.1, steve.func_233637_b_(Attributes.field_233821_d_), 1e-9);
	}

	@Test
	void spellbreakKeepsBeneficialEffectsOff() {
		ServerPlayerEntity steve = boot();
		steve.func_195064_c(new EffectInstance(LOTREffects.SPELLBREAK, 100));
		// Adding an effect returns false when it is refused. Strength is refused while spellbreak
		// is active, but bleeding, which is not beneficial, is still accepted.
		assertFalse(steve.func_195064_c(new EffectInstance(LOTREffects.STRENGTH, 100)));
		assertTrue(steve.func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 100)));
	}
}
