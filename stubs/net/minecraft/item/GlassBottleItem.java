// Stand-in for Minecraft's GlassBottle item.
package net.minecraft.item;

/**
 * Use does nothing here; Minecraft's fills with water.
 */
public class GlassBottleItem extends Item {
    public GlassBottleItem(Properties properties) {
        super(properties);
    }
}
