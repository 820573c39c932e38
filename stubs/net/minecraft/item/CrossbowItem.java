// Stand-in for Minecraft's Crossbow item.
package net.minecraft.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) {
        super(properties);
    }
}
