// Stand-in for Minecraft's hoe.
package net.minecraft.item;

/**
 * Unlike Minecraft's hoe, using it here never tills the ground.
 */
public class HoeItem extends ToolItem {
    public HoeItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, properties);
    }
}
