// Stand-in for Minecraft's shape query context.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
