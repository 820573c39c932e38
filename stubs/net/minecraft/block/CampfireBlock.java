// Stand-in for Minecraft's CampfireBlock (only its type is checked by the mod).
package net.minecraft.block;

public class CampfireBlock extends Block {
    public CampfireBlock(Properties properties) {
        super(properties);
    }
}
