// Stand-in for Minecraft's item made of a tool tier.
package net.minecraft.item;

/**
 * Tier enchantability and repair go unused, unlike Minecraft's.
 */
public class TieredItem extends Item {
    private final IItemTier tier;

    public TieredItem(IItemTier tier, Properties properties) {
        super(properties.func_200915_b(tier.func_200926_a()));
        this.tier = tier;
    }

    public IItemTier func_200891_d() {
        return tier;
    }
}
