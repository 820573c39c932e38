// Stand-in for Minecraft's axe.
package net.minecraft.item;

public class AxeItem extends ToolItem {
    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
        // Strips no logs here, unlike Minecraft's axe.
        super(attackDamage, attackSpeed, tier, properties);
    }
}
