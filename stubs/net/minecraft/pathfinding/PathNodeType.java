// Stand-in for Minecraft's path node kinds.
package net.minecraft.pathfinding;

public enum PathNodeType { BLOCKED, OPEN, WALKABLE, DANGER_FIRE, DAMAGE_FIRE, WATER, LAVA, DOOR_OPEN, DOOR_WOOD_CLOSED }
