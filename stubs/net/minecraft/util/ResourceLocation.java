// Stand-in for Minecraft's namespaced id ("namespace:path").
package net.minecraft.util;

import java.util.Objects;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Characters are not checked here, unlike Minecraft, whose constructors throw on invalid
     * characters.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        this.namespace = i < 0 ? "minecraft" : id.substring(0, i);
        this.path = i < 0 ? id : id.substring(i + 1);
    }

    public String func_110624_b() {
        return namespace;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Sorts by namespace first, unlike Minecraft, which compares the path first and then the
        // namespace.
        return toString().compareTo(o.toString());
    }

    /** tryCreate: the location, or null when the text is not a valid one. */
    public static ResourceLocation func_208304_a(String id) {
        return id != null && id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(id) : null;
    }
}
