/*
 * Harmful effect that scales down two attributes while active: field_233823_f_ to 0.8 and
 * field_233825_h_ to 0.85 of their totals.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class FearEffect extends Effect {
    private static final String UUID_1 = "a1e68892-b7ef-421a-89b0-660ac547f125";
    private static final String UUID_2 = "173f1e24-bcbd-4f87-8119-0d72f1e3aafa";

    public FearEffect() {
        super(EffectType.HARMFUL, 0x3F1C32);
        setRegistryName("lotr", "fear");

        // MULTIPLY_TOTAL with a negative amount multiplies by 1 plus that amount, so 5 × (1 − 0.2)
        // = 4.
        func_220304_a(Attributes.field_233823_f_, UUID_1, -0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        func_220304_a(Attributes.field_233825_h_, UUID_2, -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
