// Stand-in for Minecraft's recipe manager: the recipes the data packs give ("data/<mod>/recipes", each read by the serializer its "type" names), by type; the client's copy is sent over.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import io.netty.buffer.Unpooled;
import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager extends JsonReloadListener {
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<IRecipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        super(new Gson(), "recipes");
    }

    /** A recipe as a data pack would load it. */
    public void addRecipe(IRecipe<?> recipe) {
        recipes.add(recipe);
    }

    /** apply: the loaded files replace the recipes; a file that fails to read is logged and left out. */
    @Override
    protected void func_212853_a_(Map<ResourceLocation, JsonElement> files, IResourceManager manager, IProfiler profiler) {
        recipes.clear();
        files.forEach((id, json) -> {
            try {
                recipes.add(func_215377_a(id, JSONUtils.func_151210_l(json, "top element")));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
    }

    /** deserializeRecipe: through the registered serializer its "type" names. */
    public static IRecipe<?> func_215377_a(ResourceLocation id, JsonObject json) {
        String type = JSONUtils.func_151200_h(json, "type");
        IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.func_199425_a_(id, json);
    }

    /** getRecipes */
    public Collection<IRecipe<?>> func_199510_b() {
        return Collections.unmodifiableList(recipes);
    }

    /** The recipe update packet: the server's recipes that have a serializer, each written by it and read back by the registered serializer of its name, replace these. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void receiveFrom(RecipeManager server) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        // Only recipes with a serializer are sent; in Minecraft every recipe has one, so all are
        // sent.
        List<IRecipe<?>> sent = server.recipes.stream().filter(r -> r.func_199559_b() != null).toList();
        buf.func_150787_b(sent.size());
        for (IRecipe r : sent) {
            buf.func_192572_a(r.func_199559_b().getRegistryName());
            buf.func_192572_a(r.func_199560_c());
            ((IRecipeSerializer) r.func_199559_b()).func_199427_a_(buf, r);
        }
        recipes.clear();
        for (int i = buf.func_150792_a(); i > 0; i--) {
            IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(buf.func_192575_l());
            recipes.add(serializer.func_199426_a_(buf.func_192575_l(), buf));
        }
    }

    /** getRecipe: the first recipe of the type that matches the inventory. */
    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> type, C inventory, World world) {
        for (IRecipe<?> r : recipes) {
            if (r.func_222127_g() == type && ((T) r).func_77569_a(inventory, world)) return Optional.of((T) r);
        }
        return Optional.empty();
    }
}
