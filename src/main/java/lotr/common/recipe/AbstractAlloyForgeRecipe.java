package lotr.common.recipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * An alloy forge recipe: an ingredient and an alloy ingredient cooked together into the result.
 */
public abstract class AbstractAlloyForgeRecipe extends LOTRAbstractCookingRecipe {
    protected final Ingredient alloy;

    public AbstractAlloyForgeRecipe(IRecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, Ingredient alloy, ItemStack result, float experience, int cookingTime) {
        super(type, id, group, ingredient, result, experience, cookingTime);
        // The serializer first builds the recipe with an empty alloy, then replaces it with a copy
        // holding the alloy it read.
        this.alloy = alloy;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        // The base list holds the main ingredient, and the alloy goes after it. Index 0 is the
        // ingredient and index 1 the alloy, matching the forge's slots.
        NonNullList<Ingredient> list = super.func_192400_c();
        list.add(alloy);
        return list;
    }

    /** The alloy ingredient must be in the forge's second slot as well. */
    @Override
    public boolean func_77569_a(IInventory inventory, World world) {
        return super.func_77569_a(inventory, world) && alloy.test(inventory.func_70301_a(1));
    }
}
