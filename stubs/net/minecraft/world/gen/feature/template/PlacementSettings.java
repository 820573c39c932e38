// Stand-in for Minecraft's structure placement settings: the defaults (no rotation, mirror or integrity loss).
package net.minecraft.world.gen.feature.template;

public class PlacementSettings {
}
