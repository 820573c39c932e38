// Stand-in for Minecraft's Bow item.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }
}
