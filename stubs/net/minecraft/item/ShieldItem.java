// Stand-in for Minecraft's Shield item: raised with use, it blocks.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        // Unlike Minecraft's shield, this one registers no dispenser behavior.
        super(properties);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BLOCK;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(player.func_184586_b(hand));
    }
}
