package lotr.common.recipe;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Reads a faction crafting table's recipe as the vanilla serializer reads the shaped or shapeless
 * recipe, and makes it the faction's recipe, from JSON and from the network alike.
 */
public class FactionRecipeSerializer<V extends IRecipe<?>, T extends V> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T> {
    /**
     * Does all the reading and writing. faction only rebuilds the vanilla result as the faction
     * recipe.
     */
    private final IRecipeSerializer<V> vanilla;
    private final Function<V, T> faction;

    public FactionRecipeSerializer(IRecipeSerializer<V> vanilla, Function<V, T> faction) {
        this.vanilla = vanilla;
        this.faction = faction;
    }

    @Override
    public T func_199425_a_(ResourceLocation recipeId, JsonObject json) {
        return faction.apply(vanilla.func_199425_a_(recipeId, json));
    }

    @Override
    public T func_199426_a_(ResourceLocation recipeId, PacketBuffer buf) {
        return faction.apply(vanilla.func_199426_a_(recipeId, buf));
    }

    @Override
    public void func_199427_a_(PacketBuffer buf, T recipe) {
        // T extends V, so the vanilla serializer writes it directly. The read side rebuilds the
        // same bytes into T, so both ends agree.
        vanilla.func_199427_a_(buf, recipe);
    }
}
