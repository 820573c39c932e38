// Stand-in for Minecraft's recipe serializer: reads a recipe from its JSON, and writes and reads it on the network.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipeSerializer<T extends IRecipe<?>> extends IForgeRegistryEntry<IRecipeSerializer<?>> {
    /**
     * Not registered or named here, unlike Minecraft's serializers.
     */
    IRecipeSerializer<ShapedRecipe> field_222157_a = new ShapedRecipe.Serializer();
    IRecipeSerializer<ShapelessRecipe> field_222158_b = new ShapelessRecipe.Serializer();

    T func_199425_a_(ResourceLocation recipeId, JsonObject json);

    T func_199426_a_(ResourceLocation recipeId, PacketBuffer buf);

    void func_199427_a_(PacketBuffer buf, T recipe);
}
