/*
 * Replaces CombatRules.getDamageAfterAbsorb completely: the HEAD hook always sets a return value,
 * so the vanilla formula never runs.
 */
package lotr.common.mixin;

import net.minecraft.util.CombatRules;
import net.minecraft.util.math.MathHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CombatRules.class)
public class CombatRulesMixin {

    @Inject(method = "getDamageAfterAbsorb", at = @At("HEAD"), cancellable = true)
    private static void recalculateDamageAbsorption(float damage, float totalArmor, float toughnessAttribute, CallbackInfoReturnable<Float> cir) {
        // Each armor point takes 3% off, and func_76131_a keeps that fraction between 0 and 0.85.
        // A quarter of toughness is then subtracted before scaling. Example: 10 damage, 20 armor
        // and 4 toughness give (10 - 1) * 0.4 = 3.6.
        float armorRes = 1 - MathHelper.func_76131_a((totalArmor * 0.03f), 0F, 0.85F);
        float finalDamage = (damage - (toughnessAttribute * 0.25F)) * armorRes;
        // When a quarter of the toughness exceeds the damage, the negative result is raised to 0.
        cir.setReturnValue(MathHelper.func_76131_a(finalDamage, 0 , 9.223372E18F));
    }
}
