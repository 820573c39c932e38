// Stand-in for Forge's event factory: the arrow-loose hook, which nothing here changes.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ForgeEventFactory {
    public static int onArrowLoose(ItemStack stack, World world, PlayerEntity player, int charge, boolean hasAmmo) {
        return charge;
    }
}
