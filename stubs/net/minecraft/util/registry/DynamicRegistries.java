// Stand-in for Minecraft's registries of a server's world generation data: the biomes registered with
// Forge, and the template pools (those the data gives, and any added).
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.IResourceManager;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.Dimension;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraftforge.registries.ForgeRegistries;

public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    /** func_239770_b_: the built-in registries, as the game has them before data packs load. */
    public static DynamicRegistries func_239770_b_() {
        DynamicRegistries r = new DynamicRegistries();
        MutableRegistry<Biome> biomes = new MutableRegistry<>();
        for (Biome b : ForgeRegistries.BIOMES.getValues()) Registry.func_218322_a(biomes, b.getRegistryName(), b);
        r.registries.put(Registry.field_239720_u_, biomes);
        // The template pool registry starts empty here, without the game's built-in pools.
        r.registries.put(Registry.field_243555_ax, new MutableRegistry<>());
        return r;
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<MutableRegistry<E>> func_230521_a_(RegistryKey<? extends Registry<E>> key) {
        return Optional.ofNullable((MutableRegistry<E>) registries.get(key));
    }

    /** getRegistry */
    public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
        return this.<E>func_230521_a_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.func_240901_a_()));
    }

    /** Adds the template pools the data gives ("worldgen/template_pool/<name>.json"): each element with a template, as often as its weight. */
    public void loadTemplatePools(IResourceManager data) {
        for (ResourceLocation file : data.func_199003_a("worldgen/template_pool", path -> path.endsWith(".json"))) {
            List<JigsawPiece> elements = new ArrayList<>();
            for (JsonElement e : Dimension.read(data, file).getAsJsonArray("elements")) {
                JsonObject element = e.getAsJsonObject().getAsJsonObject("element");
                // Elements with no location, such as empty or feature elements, are dropped here,
                // unlike in the game.
                for (int n = element.has("location") ? e.getAsJsonObject().get("weight").getAsInt() : 0; n > 0; n--) elements.add(new JigsawPiece(new ResourceLocation(element.get("location").getAsString())));
            }
            String path = file.func_110623_a();
            Registry.func_218322_a(func_243612_b(Registry.field_243555_ax), new ResourceLocation(file.func_110624_b(), path.substring("worldgen/template_pool/".length(), path.length() - ".json".length())), new JigsawPattern(elements));
        }
    }
}
