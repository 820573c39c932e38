// Stand-in for Minecraft's pickaxe.
package net.minecraft.item;

public class PickaxeItem extends ToolItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        // Unlike Minecraft's pickaxe, this one passes no set of blocks that it mines faster.
        super(attackDamage, attackSpeed, tier, properties);
    }
}
