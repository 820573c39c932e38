// Stand-in for Forge's event factory: the arrow-loose hook, which nothing here changes.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ForgeEventFactory {
    public static int onArrowLoose(ItemStack stack, World world, PlayerEntity player, int charge, boolean hasAmmo) {
        // Posts nothing; Forge's returns -1 if cancelled.
        return charge;
    }

    /** Posts the struck-by-lightning event; true when a listener cancelled the strike. */
    public static boolean onEntityStruckByLightning(net.minecraft.entity.Entity entity, net.minecraft.entity.effect.LightningBoltEntity bolt) {
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityStruckByLightningEvent(entity, bolt));
    }
}
