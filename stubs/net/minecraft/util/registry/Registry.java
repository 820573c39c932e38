// Stand-in for Minecraft's registry: values by id, and the keys of the registries the mod reads.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

public abstract class Registry<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome"));
    public static final RegistryKey<Registry<JigsawPattern>> field_243555_ax = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/template_pool"));

    protected final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    /** getOrDefault: the value with the id, or null. */
    public T func_82594_a(ResourceLocation id) {
        return values.get(id);
    }

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation id, T value) {
        registry.values.put(id, value);
        return value;
    }
}
