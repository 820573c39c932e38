// Stand-in for Minecraft's vanilla block holder (only the blocks the mod names).
package net.minecraft.block;

public class Blocks {
    public static final Block field_150350_a = new Block().setRegistryName("minecraft", "air");
    public static final Block field_150451_bX = new Block().setRegistryName("minecraft", "redstone_block");
}
