/*
 * Makes the anvil-style repair container always allow its result to be taken, regardless of player
 * or flag.
 */
package lotr.common.mixin;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.RepairContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RepairContainer.class)
public class RepairContainerMixin {

    @Inject(
          method = "mayPickup",
          at = {@At(
                value = "HEAD"
          )},
          cancellable = true
    )
    public void setCost(PlayerEntity player, boolean flag, CallbackInfoReturnable<Boolean> cir){
        // Returning true from the head skips every vanilla condition in mayPickup; no cost is
        // changed here.
        cir.setReturnValue(true);
    }

}
