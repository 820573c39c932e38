// Stand-in for Minecraft's Bow item.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    public net.minecraft.entity.projectile.AbstractArrowEntity customArrow(net.minecraft.entity.projectile.AbstractArrowEntity arrow) {
        return arrow;
    }
}
