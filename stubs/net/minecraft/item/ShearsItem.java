// Stand-in for Minecraft's shears.
package net.minecraft.item;

/**
 * Speeds up no blocks here, unlike Minecraft's shears.
 */
public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }
}
