// Stand-in for Forge's base of registry objects: keeps the object's registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String namespace, String path) {
        return setRegistryName(new ResourceLocation(namespace, path));
    }

    /**
     * A name without a namespace gets Minecraft's, not the active mod's as in Forge.
     */
    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name));
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
