/*
 * Reworks how living entities block and sprint. isDamageSourceBlocked gets two injections: one
 * refuses blocks when the item in use is not a shield, and another replaces the vanilla check with
 * a sector test around the attacker. isBlocking is replaced outright by a use-action test, and
 * setSprinting is cancelled under strong slowness-type effects.
 */
package lotr.common.mixin;

import lotr.common.init.LOTREffects;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Shadowed from LivingEntity, so reads go to the real instance field at runtime.
     */
    @Shadow private ItemStack field_184627_bm;

    @Inject(
            method = "isDamageSourceBlocked",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/DamageSource;getDirectEntity()Lnet/minecraft/entity/Entity;"
            ),
            cancellable = true
    )
    public void onDamageBlock(DamageSource source, CallbackInfoReturnable<Boolean> cir){
        // Requests with a null source or a false func_76352_a are left to vanilla.
        if(source != null && source.func_76352_a()){
            LivingEntity entity = (LivingEntity)(Object) this;

            // Only shields can block projectiles
            if(entity.func_184585_cz() && !(entity.func_184607_cu().func_77973_b() instanceof ShieldItem)){
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(
            method = "isBlocking",
            at = @At(
                    value = "HEAD"
            ),
            cancellable = true
    )
    public void onBlockCheck(CallbackInfoReturnable<Boolean> cir){
        // This always sets a return value, so vanilla isBlocking never runs. It is true only when
        // func_184587_cr holds, the stack in field_184627_bm is not empty and that item's use
        // action is BLOCK.
        if(this.func_184587_cr() && !this.field_184627_bm.func_190926_b()) {
            Item item = this.field_184627_bm.func_77973_b();
            if (item.func_77661_b(this.field_184627_bm) != UseAction.BLOCK) {
                cir.setReturnValue(false);
            } else {
                cir.setReturnValue(true);
            }
        } else {
            cir.setReturnValue(false);
        }
    }

    /**
     * Shadowed so the injection above can call LivingEntity's own method.
     */
    @Shadow public abstract boolean func_184587_cr();

    @Inject(
            method = "setSprinting",
            at = @At(
                    value = "HEAD"
            ),
            cancellable = true
    )
    public void onSprint(boolean sprinting, CallbackInfo ci){
        LivingEntity entity = (LivingEntity) (Object) this;
        // && binds tighter than ||, so each func_70644_a check guards its func_70660_b call. Any
        // call is cancelled, whether it starts or stops sprinting, when Effects.field_76421_d is
        // at level value 2 or more or FREEZE at 4 or more.
        if(entity.func_70644_a(Effects.field_76421_d) && entity.func_70660_b(Effects.field_76421_d).func_76458_c() >= 2 || entity.func_70644_a(LOTREffects.FREEZE) && entity.func_70660_b(LOTREffects.FREEZE).func_76458_c() >= 4) {
            ci.cancel();
        }
    }

    @Inject(
            method = "isDamageSourceBlocked",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/DamageSource;getSourcePosition()Lnet/minecraft/util/math/vector/Vector3d;"
            ),
            cancellable = true
    )
    public void cancelVanillaBlock(DamageSource source, CallbackInfoReturnable<Boolean> cir){
        LivingEntity entity = (LivingEntity)(Object) this;
        // The result of isInSector with the source entity, this entity and 60.0F replaces the rest
        // of vanilla's check, whatever it would have decided.
        cir.setReturnValue(LOTRUtil.isInSector((LivingEntity) source.func_76346_g(), entity, 60.0F));
    }

}
