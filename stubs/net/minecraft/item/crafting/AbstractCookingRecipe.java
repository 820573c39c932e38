// Stand-in for Minecraft's cooking recipe: one ingredient in the first slot, a result and a cooking time.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractCookingRecipe implements IRecipe<IInventory> {
    protected final IRecipeType<?> field_222131_a;
    protected final ResourceLocation field_222132_b;
    protected final Ingredient field_222134_d;
    protected final ItemStack field_222135_e;
    protected final float field_222136_f;
    protected final int field_222137_g;

    /**
     * The group argument is not kept here, unlike Minecraft's cooking recipe, which stores it and
     * returns it as its group.
     */
    public AbstractCookingRecipe(IRecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        this.field_222131_a = type;
        this.field_222132_b = id;
        this.field_222134_d = ingredient;
        this.field_222135_e = result;
        this.field_222136_f = experience;
        this.field_222137_g = cookTime;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return field_222132_b;
    }

    @Override
    public boolean func_77569_a(IInventory inventory, World world) {
        return field_222134_d.test(inventory.func_70301_a(0));
    }

    @Override
    public ItemStack func_77572_b(IInventory inventory) {
        return field_222135_e.func_77946_l();
    }

    /** canFit */
    @Override
    public boolean func_194133_a(int width, int height) {
        return true;
    }

    @Override
    public ItemStack func_77571_b() {
        return field_222135_e;
    }

    public int func_222137_e() {
        return field_222137_g;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return field_222131_a;
    }
}
