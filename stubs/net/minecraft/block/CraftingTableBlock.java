// Stand-in for Minecraft's CraftingTableBlock (only its type is checked by the mod).
package net.minecraft.block;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock(Properties properties) {
        super(properties);
    }
}
