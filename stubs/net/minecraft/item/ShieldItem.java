// Stand-in for Minecraft's Shield item.
package net.minecraft.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }
}
