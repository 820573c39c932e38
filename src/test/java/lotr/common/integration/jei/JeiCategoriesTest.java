/*
 * Checks the JEI integration through the Jei test harness. The plugin must register exactly three
 * recipe categories, and each one must turn a recipe object into a slot layout. The recipes the
 * client received must also be filed under the matching category. show looks a category up by its
 * "lotr" id and asks Jei.show for the layout, and ids gathers the recipe ids listed under one
 * category. Both tests call boot before reading Jei.CATEGORIES or Jei.RECIPES.
 */
package lotr.common.integration.jei;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTRItems;
import lotr.common.recipe.AbstractAlloyForgeRecipe;
import lotr.common.recipe.FactionShapedRecipe;
import lotr.common.recipe.FactionShapelessRecipe;
import lotr.common.recipe.LOTRRecipes;

import mezz.jei.Jei;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

class JeiCategoriesTest extends HostTestBase {
	private static final ResourceLocation ID = new ResourceLocation("lotr", "test");

	/**
	 * Builds the category key as lotr:uid, so callers pass only the path, such as
	 * "faction_shaped".
	 */
	private static Jei.Layout show(String uid, Object recipe) {
		return Jei.show(Jei.CATEGORIES.get(new ResourceLocation("lotr", uid)), recipe);
	}

	@Test
	void thePluginRegistersTheThreeCategoriesAndEachLaysOutItsRecipe() {
		boot();
		// Set.of over the array throws on duplicate names, so two keys sharing a name would fail
		// here, as would an extra or a missing category.
		assertEquals(Set.of("alloy_forge", "faction_shaped", "faction_shapeless"), Set.of(Jei.CATEGORIES.keySet().stream().map(ResourceLocation::func_110623_a).toArray()));
		Ingredient a = Ingredient.func_193369_a(new ItemStack(LOTRItems.MASTERY_BOOK.get())), b = Ingredient.func_193369_a(new ItemStack(LOTRItems.RETRAINING_BOOK.get()));
		ItemStack result = new ItemStack(LOTRItems.MEDICINE_MANUAL.get());

		// The four ingredients fill the 2x2 grid row by row as a b / b a. Slot 0 is the result and
		// inputs are numbered 1 + row * 3 + column, so the grid lands on 1, 2, 4 and 5, with a
		// again at 5, and slot 3 stays unused.
		Jei.Layout shaped = show("faction_shaped", new FactionShapedRecipe(ID, "", 2, 2, NonNullList.func_193580_a(Ingredient.field_193370_a, a, b, b, a), result));
		assertEquals(Set.of(0, 1, 2, 4, 5), shaped.slots.keySet(), "a 2x2 grid keeps the row stride of 3");
		assertSame(a, shaped.slots.get(5).contents);
		assertEquals(39, shaped.slots.get(5).x);
		assertEquals(26, shaped.slots.get(5).y);
		assertSame(result, shaped.slots.get(0).contents);

		Jei.Layout shapeless = show("faction_shapeless", new FactionShapelessRecipe(ID, "", result, NonNullList.func_193580_a(Ingredient.field_193370_a, a, b)));
		// The shapeless layout has the result plus nine grid slots, ten in all; the two
		// ingredients take slots 1 and 2 and the rest hold null contents.
		assertEquals(10, shapeless.slots.size());
		assertSame(b, shapeless.slots.get(2).contents);
		assertNull(shapeless.slots.get(3).contents);

		// The empty anonymous subclass is what makes an instance of the alloy forge recipe type
		// here; the layout puts the two inputs in slots 0 and 1 and the result in slot 2.
		Jei.Layout alloy = show("alloy_forge", new AbstractAlloyForgeRecipe(LOTRRecipes.ALLOY_FORGE, ID, "", a, b, result, 0.5F, 200) {});
		assertSame(a, alloy.slots.get(0).contents);
		assertSame(b, alloy.slots.get(1).contents);
		assertSame(result, alloy.slots.get(2).contents);
		assertEquals(84, alloy.slots.get(2).y);
	}

	@Test
	void jeiListsTheRecipesTheClientReceivedInTheirCategories() {
		boot();
		assertEquals(Set.of("lotr:lead_amalgam", "lotr:tin_amalgam"), ids("alloy_forge"));
		assertEquals(Set.of("lotr:dol_guldur_dagger"), ids("faction_shaped"));
		assertEquals(Set.of("lotr:bottle_of_poison"), ids("faction_shapeless"));
		// The dagger's layout has slots 0, 1 and 4, so by the 1 + row * 3 + column numbering it is
		// one column two rows high, with the orc bone in the lower cell.
		Jei.Layout dagger = show("faction_shaped", Jei.RECIPES.get(new ResourceLocation("lotr", "faction_shaped")).get(0));
		assertEquals(Set.of(0, 1, 4), dagger.slots.keySet());
		assertSame(LOTRItems.ORC_BONE.get(), ((Ingredient) dagger.slots.get(4).contents).func_193365_a()[0].func_77973_b());
	}

	private static Set<String> ids(String uid) {
		// Each listed recipe is cast to IRecipe to read its id; collecting into a set means the
		// order JEI lists them in does not matter.
		return Jei.RECIPES.get(new ResourceLocation("lotr", uid)).stream().map(r -> ((IRecipe<?>) r).func_199560_c().toString()).collect(Collectors.toSet());
	}
}
