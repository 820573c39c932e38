/*
 * Gives each AbstractArrowEntity its own base damage through the CustomArrowEntity interface. In
 * onHitEntity, the amount passed to Entity.hurt is replaced with a value scaled from that base,
 * and a default base is filled in at hit time if none was set.
 */
package lotr.common.mixin;

import lotr.common.entity.projectile.CustomArrowEntity;

import net.minecraft.entity.projectile.AbstractArrowEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(AbstractArrowEntity.class)
public abstract class ArrowEntityMixin implements CustomArrowEntity {

    /**
     * Starts at 0, which the hit hook treats as unset.
     */
    @Unique
    private float first_Age_WoS$baseDamage;

    @Override
    public void setBasicDamage(float dmg) {
        first_Age_WoS$baseDamage = dmg;
    }

    @Override
    public float getBasicDamage() {
        return first_Age_WoS$baseDamage;
    }

    @Shadow
    public abstract boolean func_70241_g();

    /**
     * index = 1 targets the float amount argument of hurt, so the amount computed by the original
     * code is discarded. Example: with the default base of 4, a hit deals 6 when func_70241_g is
     * true and 2 otherwise.
     */
    @ModifyArg(method = "onHitEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;hurt(Lnet/minecraft/util/DamageSource;F)Z"), index = 1)
    public float onArrowHit(float amount) {
        if(getBasicDamage() == 0){
            setBasicDamage(4F);
        }
        if (this.func_70241_g()) {
            return getBasicDamage() * 1.5f;
        } else {
            return getBasicDamage() * 0.5f;
        }
    }
}
