// Stand-in for Minecraft's registries of a server's world generation data: the biomes registered with
// Forge, and the template pools (none until added).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    /** func_239770_b_: the built-in registries, as the game has them before data packs load. */
    public static DynamicRegistries func_239770_b_() {
        DynamicRegistries r = new DynamicRegistries();
        MutableRegistry<Biome> biomes = new MutableRegistry<>();
        for (Biome b : ForgeRegistries.BIOMES.getValues()) Registry.func_218322_a(biomes, b.getRegistryName(), b);
        r.registries.put(Registry.field_239720_u_, biomes);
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
}
