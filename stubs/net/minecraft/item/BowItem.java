// Stand-in for Minecraft's Bow item: drawn while use is held, when there are arrows.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * Releasing use fires no arrow here, and no nock event is posted, unlike Minecraft's bow.
 */
public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.field_71075_bZ.field_75098_d && player.func_213356_f(stack).func_190926_b()) return ActionResult.func_226251_d_(stack);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    public net.minecraft.entity.projectile.AbstractArrowEntity customArrow(net.minecraft.entity.projectile.AbstractArrowEntity arrow) {
        return arrow;
    }
}
