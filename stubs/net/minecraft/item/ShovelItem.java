// Stand-in for Minecraft's shovel.
package net.minecraft.item;

public class ShovelItem extends ToolItem {
    public ShovelItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
        // Unlike Minecraft's shovel, this one has no faster-mined blocks and makes no paths when
        // used.
        super(attackDamage, attackSpeed, tier, properties);
    }
}
