// Stand-in for Minecraft's FlintAndSteel item.
package net.minecraft.item;

/**
 * Use does nothing here; Minecraft's sets fire to the clicked block.
 */
public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties);
    }
}
