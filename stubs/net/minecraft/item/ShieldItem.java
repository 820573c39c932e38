// Stand-in for Minecraft's Shield item: using it blocks.
package net.minecraft.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BLOCK;
    }
}
