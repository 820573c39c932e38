// Stand-in for Minecraft's spawn placement kinds.
package net.minecraft.entity;

public class EntitySpawnPlacementRegistry {
    public enum PlacementType { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }
}
