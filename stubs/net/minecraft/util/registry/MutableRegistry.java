// Stand-in for Minecraft's registry that values can be added to.
package net.minecraft.util.registry;

public class MutableRegistry<T> extends Registry<T> {
}
