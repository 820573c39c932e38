// Stand-in for Forge's reference to a registry entry, resolved from its registry by name.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    public static <T, U extends IForgeRegistryEntry<U>> RegistryObject<T> of(ResourceLocation name, IForgeRegistry<U> registry) {
        return new RegistryObject<>(name, registry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the name up on each call, whereas Forge's RegistryObject keeps a value refreshed
        // after registry events.
        Object value = registry.getValue(name);
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return (T) value;
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return registry.containsKey(name);
    }
}
