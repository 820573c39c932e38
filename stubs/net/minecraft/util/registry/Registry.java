// Stand-in for Minecraft's registry: values by id, the keys of the registries the mod reads, and the built-in registries looked up in the Forge registries that hold the same objects.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.item.Item;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Registry<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome"));
    public static final RegistryKey<Registry<JigsawPattern>> field_243555_ax = RegistryKey.func_240904_a_(new ResourceLocation("worldgen/template_pool"));
    public static final Registry<Item> field_212630_s = new Registry<>(ForgeRegistries.ITEMS);
    /**
     * This registry starts empty, unlike the game's enchantment registry.
     */
    public static final Registry<net.minecraft.enchantment.Enchantment> field_212628_q = new Registry<>();

    protected final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final ForgeRegistry<? extends T> forge;

    protected Registry() {
        this(null);
    }

    private Registry(ForgeRegistry<? extends T> forge) {
        this.forge = forge;
    }

    /** getOrDefault: the value with the id, or null. */
    public T func_82594_a(ResourceLocation id) {
        // An unknown id gives null here; the game's item registry gives air.
        if (forge != null) return forge.containsKey(id) ? forge.getValue(id) : null;
        return values.get(id);
    }

    /** getOptional */
    public Optional<T> func_241873_b(ResourceLocation id) {
        return Optional.ofNullable(func_82594_a(id));
    }

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation id, T value) {
        registry.values.put(id, value);
        return value;
    }
}
