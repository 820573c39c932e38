/*
 * After each client rideTick, sends the four boolean fields of the player's MovementInput to the
 * vehicle when that vehicle is a SiegeMachineEntity. The same four values are ORed into
 * field_184844_co. The vehicle is looked up through the private helper getVehicle, and riding
 * anything else leaves the tick unchanged.
 */
package lotr.common.mixin;

import lotr.common.entity.item.SiegeMachineEntity;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.MovementInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPlayerEntity.class)
public abstract class ClientPlayerEntityMixin {
    @Shadow
    public MovementInput field_71158_b;
    @Shadow
    private boolean field_184844_co;

    /**
     * TAIL placement runs this only after the vanilla rideTick body has finished.
     */
    @Inject(method = "rideTick", at = @At("TAIL"))
    public void controlSiegeMachine(CallbackInfo ci)
    {
        if (getVehicle((ClientPlayerEntity) (Object) this) instanceof SiegeMachineEntity)
        {
            SiegeMachineEntity machineEntity = (SiegeMachineEntity) getVehicle((ClientPlayerEntity) (Object) this);
            machineEntity.setInput(this.field_71158_b.field_187257_e, this.field_71158_b.field_187258_f, this.field_71158_b.field_187255_c, this.field_71158_b.field_187256_d);
            // The compound OR can only set this flag to true and never clears it. Once any of the
            // four inputs is true, the flag stays set until other code resets it.
            this.field_184844_co |= this.field_71158_b.field_187257_e || this.field_71158_b.field_187258_f || this.field_71158_b.field_187255_c || this.field_71158_b.field_187256_d;
        }
    }

    private Entity getVehicle(PlayerEntity player)
    {
        return player.func_184187_bx();
    }
}
