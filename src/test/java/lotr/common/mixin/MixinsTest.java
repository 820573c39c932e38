/*
 * Tests the mod's mixin handlers without weaving them. handler finds a handler method by name on
 * the mixin class and calls it directly with the arguments and callback the woven target would
 * pass. Each test then reads the value the handler set on that callback. absorb wraps the
 * combat-rules handler and requires it to cancel, so its value stands in place of the game's own.
 * A last test checks that pom.xml names the mixin config and that the config's lists match the
 * files in the mixin source folder.
 */
package lotr.common.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import lotr.HostTestBase;
import lotr.common.init.LOTRItems;
import lotr.common.item.WeaponGreaseItem;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipe;

class MixinsTest extends HostTestBase {
	/** Calls the mixin's handler as the woven target would, with its arguments and callback. */
	private static void handler(Class<?> mixin, String name, Object... args) throws Throwable {
		// Takes the first declared method with that name, whatever its parameters. A static one is
		// called without an instance, others on a fresh instance from the no-argument constructor.
		// The cause of an InvocationTargetException is rethrown so tests see the handler's own
		// exception, which assertThrows on JsonSyntaxException depends on; if no method matches,
		// the test fails with the name.
		for (Method m : mixin.getDeclaredMethods()) {
			if (m.getName().equals(name)) {
				m.setAccessible(true);
				try {
					m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : mixin.getConstructor().newInstance(), args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				return;
			}
		}
		fail(name);
	}

	private static float absorb(float damage, float armor, float toughness) throws Throwable {
		CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>();
		// The handler must cancel the callback, since its value is meant to replace the game's own
		// result.
		handler(CombatRulesMixin.class, "recalculateDamageAbsorption", damage, armor, toughness, cir);
		assertTrue(cir.isCancelled());
		return cir.getReturnValue();
	}

	@Test
	void combatRulesTakeToughnessOffThenArmourCappedAt85PercentAndNeverBelowZero() throws Throwable {
		// With 40 armour, 10 damage leaves 1.5, so 85% is taken off at the cap; 1 damage against
		// 20 toughness stays at 0 rather than going below it.
		assertEquals(3.2F, absorb(10F, 20F, 8F), 1e-4F);
		assertEquals(1.5F, absorb(10F, 40F, 0F), 1e-4F);
		assertEquals(0F, absorb(1F, 0F, 20F));
	}

	@Test
	void enchantmentBonusesAddReinforcementAndSharpnessGreaseAndTheFlagsFixTwoLevels() throws Throwable {
		boot();
		ItemStack axe = new ItemStack(LOTRItems.IRON_BATTLEAXE.get());
		axe.func_196082_o().func_74768_a("reinforcement", 7);
		CallbackInfoReturnable<Float> bonus = new CallbackInfoReturnable<>();
		// Reinforcement 7 alone gives a bonus of 2.4 for the creature attribute passed; with three
		// hits of sharpness grease the same callback reads 3.4, which is 1.0 more.
		handler(EnchantmentHelperMixin.class, "getDamageBonus", axe, CreatureAttribute.field_223222_a_, bonus);
		assertEquals(2.4F, bonus.getReturnValue(), 1e-4F);
		axe.func_196082_o().func_74768_a("greaseHits", 3);
		axe.func_196082_o().func_74778_a("greaseType", WeaponGreaseItem.GreaseType.SHARPNESS.toString());
		handler(EnchantmentHelperMixin.class, "getDamageBonus", axe, CreatureAttribute.field_223222_a_, bonus);
		assertEquals(3.4F, bonus.getReturnValue(), 1e-4F);

		// The increasedDurability flag makes the handler report level 3 for the first enchantment
		// asked, while efficiency is reported at the reinforcement level, 7.
		axe.func_196082_o().func_74757_a("increasedDurability", true);
		CallbackInfoReturnable<Integer> level = new CallbackInfoReturnable<>();
		handler(EnchantmentHelperMixin.class, "getItemDurabilityEnchantmentLevel", Enchantments.field_185307_s, axe, level);
		assertEquals(3, level.getReturnValue());
		handler(EnchantmentHelperMixin.class, "getItemDurabilityEnchantmentLevel", Enchantments.field_185305_q, axe, level);
		assertEquals(7, level.getReturnValue(), "an axe reinforced 7 digs at efficiency 7");
	}

	@Test
	void shapedRecipeResultsTakeTheNbtOfTheirJson() throws Throwable {
		boot();
		// The nbt field holds SNBT text inside a JSON string; the handler parses it onto the
		// result stack, which keeps its count of 2.
		JsonObject json = JsonParser.parseString("{\"item\": \"lotr:mastery_book\", \"count\": 2, \"nbt\": \"{Skill: 5, Name: \\\"x\\\"}\"}").getAsJsonObject();
		ItemStack result = ShapedRecipe.func_199798_a(json);
		handler(ShapedRecipeMixin.class, "addNbtTagToResult", json, new CallbackInfoReturnable<>(result));
		assertEquals(2, result.func_190916_E());
		assertEquals(5, result.func_77978_p().func_74762_e("Skill"));

		// A truncated nbt string must come out as JsonSyntaxException, which handler unwraps from
		// the reflective call.
		json.addProperty("nbt", "{Skill: ");
		assertThrows(JsonSyntaxException.class, () -> handler(ShapedRecipeMixin.class, "addNbtTagToResult", json, new CallbackInfoReturnable<>(ShapedRecipe.func_199798_a(json))));
	}

	@Test
	void theMixinConfigThatTheJarNamesListsEveryMixin() throws Exception {
		// These relative paths are resolved from the working directory, so the test expects to run
		// where pom.xml and src sit.
		String config = new String(Files.readAllBytes(Path.of("pom.xml")));
		assertTrue(config.contains("<MixinConfigs>lotr.mixins.json</MixinConfigs>"));
		JsonObject json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/lotr.mixins.json"))).getAsJsonObject();
		assertEquals("lotr.common.mixin", json.get("package").getAsString());
		// Names from the common and client lists are merged into one set, so each file in the
		// mixin folder must appear in one of them and each listed name must have a file.
		Set<String> listed = new HashSet<>();
		for (String side : new String[] { "mixins", "client" }) {
			for (JsonElement e : json.getAsJsonArray(side)) {
				listed.add(e.getAsString());
			}
		}
		try (var files = Files.list(Path.of("src/main/java/lotr/common/mixin"))) {
			assertEquals(files.map(p -> p.getFileName().toString().replace(".java", "")).collect(Collectors.toSet()), listed);
		}
	}
}
