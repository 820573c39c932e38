// Stand-in for Forge's registry: an ordered map from registry name to object that refuses duplicates.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("Object has no registry name: " + value);
        // A taken name always throws, where Forge lets a different object override it.
        if (entries.containsKey(name)) throw new IllegalArgumentException("Duplicate registration of " + name);
        entries.put(name, value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Unknown keys give null, not Forge's registry default such as air.
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return entries.containsValue(value) ? value.getRegistryName() : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
