/*
 * Makes a player's shield give way after a per-player number of blocks. Before blockUsingShield
 * runs, the consumed count from the player's combat data is compared with the limit from LOTRUtil.
 * Below the limit the vanilla method is skipped. At or above it, vanilla runs after the break
 * sound and func_190777_m(true) call, and the server also sends a message and an animation packet.
 */
package lotr.common.mixin;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendShieldBreakAnimation;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEntity.class)
public abstract class PlayerEntityMixin {

    /**
     * Shadowed so the injection can call this PlayerEntity method on itself.
     */
    @Shadow
    public abstract void func_190777_m(boolean p_190777_1_);

    @Inject(
            method = "blockUsingShield",
            at = @At("HEAD"),
            cancellable = true
    )
    public void onTryDisableShield(LivingEntity attacker, CallbackInfo ci){
        PlayerEntity player = (PlayerEntity)(Object) this;
        CombatDataModule combatData = LOTRLevelData.getSidedData(player).getCombatData();
        // The limit is inclusive: with a limit of 3, a consumed count of 3 breaks the shield.
        if(combatData.getBlockConsumed() >= LOTRUtil.getBlockLimit(player)) {
            // Block limit reached: the shield breaks
            ItemStack stack = player.func_184607_cu();
            this.func_190777_m(true);
            // The sound plays on both sides; the message and packet below are sent only when
            // func_201670_d is false.
            player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187769_eM, player.func_184176_by(), 1.5F, 1.0F);
            if (!player.field_70170_p.func_201670_d()) {
                player.func_146105_b(new TranslationTextComponent("lotr.info.shield_break").func_240699_a_(TextFormatting.RED).func_240699_a_(TextFormatting.BOLD), true);
                // The packet reaches players within 32 blocks of the player in the same dimension.
                LOTRPacketHandler.sendToNear(new SPacketSendShieldBreakAnimation(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack),
                        new PacketDistributor.TargetPoint(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 32.0, player.field_70170_p.func_234923_W_()));
            }
        } else {
            // Below the limit the shield stays up
            ci.cancel();
        }
    }

}
