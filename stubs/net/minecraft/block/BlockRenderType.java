// Stand-in for Minecraft's block render kinds.
package net.minecraft.block;

public enum BlockRenderType { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
