// Stand-in for Minecraft's fluid tags.
package net.minecraft.tags;

public class FluidTags {
    public static final Object field_206959_a = "minecraft:water";
}
