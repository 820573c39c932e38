// Stand-in for Minecraft's built-in registries, looked up in the Forge registries that hold the same objects.
package net.minecraft.util.registry;

import java.util.Optional;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Registry<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> {
    public static final Registry<Item> field_212630_s = new Registry<>(ForgeRegistries.ITEMS);
    private final ForgeRegistry<T> registry;

    private Registry(ForgeRegistry<T> registry) {
        this.registry = registry;
    }

    /** getOptional */
    public Optional<T> func_241873_b(ResourceLocation id) {
        return registry.containsKey(id) ? Optional.of(registry.getValue(id)) : Optional.empty();
    }
}
