/*
 * Boots the host and checks the recipes the server's recipe manager has loaded: exactly five
 * shipped ids, each deserialized into its expected class and recipe type with its own details
 * intact. A reload through a second resource manager must then give the same ids, showing that a
 * recipe with an unknown type or item is dropped without taking the others with it.
 */
package lotr.common.recipe;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRItems;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.resources.DataPackResourceManager;
import net.minecraft.util.ResourceLocation;

class RecipesTest extends HostTestBase {
	/**
	 * Keys each loaded recipe by its id string; Collectors.toMap throws on a duplicate key, so two
	 * recipes sharing an id would fail here.
	 */
	private static Map<String, IRecipe<?>> byId(RecipeManager manager) {
		return manager.func_199510_b().stream().collect(Collectors.toMap(r -> r.func_199560_c().toString(), Function.identity()));
	}

	@Test
	void theServerLoadsTheShippedRecipesThroughTheirSerializersAndSkipsOnlyTheBadOnes() {
		boot();
		Map<String, IRecipe<?>> recipes = byId(server.func_199529_aN());
		// The comparison is on the whole set, so one extra recipe or one missing recipe fails the
		// test.
		assertEquals(Set.of("lotr:silver_ingot_from_orc_forge", "lotr:lead_amalgam", "lotr:tin_amalgam", "lotr:dol_guldur_dagger", "lotr:bottle_of_poison"), recipes.keySet());
		OrcForgeRecipe smelt = assertInstanceOf(OrcForgeRecipe.class, recipes.get("lotr:silver_ingot_from_orc_forge"));
		assertSame(LOTRRecipes.ORC_FORGE, smelt.func_222127_g());
		// The expected 100 comes from the shipped recipe file rather than from a serializer
		// default.
		assertEquals(100, smelt.getCookingTime());
		AlloyForgeRecipe alloy = assertInstanceOf(AlloyForgeRecipe.class, recipes.get("lotr:lead_amalgam"));
		assertSame(LOTRRecipes.ORC_FORGE_ALLOY, alloy.func_222127_g());
		assertSame(LOTRItems.CINNABAR_ORE.get(), alloy.alloy.func_193365_a()[0].func_77973_b());
		assertSame(LOTRRecipes.ALLOY_FORGE, recipes.get("lotr:tin_amalgam").func_222127_g());
		assertEquals(2, assertInstanceOf(FactionShapedRecipe.class, recipes.get("lotr:dol_guldur_dagger")).getRecipeHeight());
		assertEquals(2, assertInstanceOf(FactionShapelessRecipe.class, recipes.get("lotr:bottle_of_poison")).func_192400_c().size());

		// The reload builds its resources from the test class loader with both the "lotr" and
		// "lotrtest" names, and the recipe set is read again afterwards.
		server.func_199529_aN().reload(new DataPackResourceManager(getClass().getClassLoader(), "lotr", "lotrtest"));
		assertEquals(recipes.keySet(), byId(server.func_199529_aN()).keySet(), "an unknown type or item fails that recipe alone");
	}
}
