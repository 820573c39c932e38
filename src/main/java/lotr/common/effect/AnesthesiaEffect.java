/*
 * Beneficial effect that adds a flat 4 to field_233827_j_ and also tops up the value read by
 * func_110139_bj, one point per qualifying duration, to a ceiling of 4.
 */
package lotr.common.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class AnesthesiaEffect extends Effect {
    private static final String UUID_1 = "83cac8d9-ba3d-4122-802f-3cfd571911f3";

    public AnesthesiaEffect() {
        super(EffectType.BENEFICIAL, 0x949C);
        setRegistryName("lotr", "anesthesia");

        func_220304_a(Attributes.field_233827_j_, UUID_1, 4D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Values already at or above 4 are left alone, so a larger amount from elsewhere is never
        // lowered; below 4, Math.min caps the step, so 3.5 becomes 4 rather than 4.5.
        if (entity.func_110139_bj() < 4F) {
            entity.func_110149_m(Math.min(entity.func_110139_bj() + 1F, 4F));
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Only durations divisible by 60 pass, such as 120 and 60 but not 119.
        return duration % 60 == 0;
    }
}
