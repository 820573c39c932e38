// Stand-in for Minecraft's channeled-lightning advancement trigger.
package net.minecraft.advancements.criterion;

import java.util.Collection;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ChanneledLightningTrigger {
    /**
     * Empty here, whereas Minecraft grants the matching criteria.
     */
    public void func_204814_a(ServerPlayerEntity player, Collection<? extends Entity> struck) {
    }
}
