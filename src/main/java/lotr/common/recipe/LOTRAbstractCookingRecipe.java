package lotr.common.recipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A recipe cooked in one of the mod's furnaces: one ingredient, its result, the experience it gives
 * and how long it cooks. LOTRCookingRecipeSerializer reads and writes these fields.
 */
public abstract class LOTRAbstractCookingRecipe implements IRecipe<IInventory> {
    protected final IRecipeType<?> type;
    protected final ResourceLocation id;
    protected final String group;
    protected final Ingredient ingredient;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    public LOTRAbstractCookingRecipe(IRecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.type = type;
        this.id = id;
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }

    @Override
    public ItemStack func_77571_b() {
        return result;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> list = NonNullList.func_191196_a();
        list.add(ingredient);
        return list;
    }

    /** The ingredient must be in the furnace's first slot. */
    @Override
    public boolean func_77569_a(IInventory inventory, World world) {
        return ingredient.test(inventory.func_70301_a(0));
    }

    @Override
    public ItemStack func_77572_b(IInventory inventory) {
        return result.func_77946_l();
    }

    /** A furnace recipe fits any crafting grid. */
    @Override
    public boolean func_194133_a(int width, int height) {
        return true;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return type;
    }

    public int getCookingTime() {
        return cookingTime;
    }
}
