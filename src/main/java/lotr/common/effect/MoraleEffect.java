/*
 * Beneficial effect that adds a 0.1 MULTIPLY_BASE bonus to field_233823_f_ while active.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class MoraleEffect extends Effect {
    private static final String UUID = "8fc377b0-d778-4f81-a7c0-678084a9fff2";

    public MoraleEffect() {
        super(EffectType.BENEFICIAL, 0xFFD800);
        setRegistryName("lotr", "morale");

        // MULTIPLY_BASE adds 10% of the base plus flat additions, so base 4 gives 4.4.
        func_220304_a(Attributes.field_233823_f_, UUID, 0.1D, AttributeModifier.Operation.MULTIPLY_BASE);
    }
}
