// Stand-in for Minecraft's formatted text sequence.
package net.minecraft.util;

@FunctionalInterface
public interface IReorderingProcessor {
    String getText();
}
