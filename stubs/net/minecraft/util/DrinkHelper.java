// Stand-in for Minecraft's drink helper: starts drinking the held item.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class DrinkHelper {
    /** startDrinking */
    public static ActionResult<ItemStack> func_234707_a_(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(player.func_184586_b(hand));
    }
}
