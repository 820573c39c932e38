// Stand-in for Minecraft's registry key (e.g. a dimension id).
package net.minecraft.util;

public class RegistryKey<T> {
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> RegistryKey<T> of(String path) {
        return new RegistryKey<>(new ResourceLocation("minecraft", path));
    }

    /** createRegistryKey: the key of a registry. */
    public static <T> RegistryKey<T> func_240904_a_(ResourceLocation location) {
        return new RegistryKey<>(location);
    }

    public ResourceLocation func_240901_a_() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the location, while Minecraft's keys also carry the name of their
        // registry.
        return o instanceof RegistryKey<?> k && k.location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }
}
