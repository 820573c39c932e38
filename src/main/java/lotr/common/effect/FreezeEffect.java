/*
 * Harmful effect that lowers both field_233821_d_ and field_233825_h_ by 5% of their totals while
 * active.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class FreezeEffect extends Effect {
    private static final String UUID_1 = "681811af-c69b-4023-9bf2-c313f00ff618";
    private static final String UUID_2 = "329fb747-fccc-4c3e-9645-adcfc3f6a6e0";

    public FreezeEffect() {
        super(EffectType.HARMFUL, 0xD0F1F1);
        setRegistryName("lotr", "freeze");

        // Each value is multiplied by 0.95, so 0.1 becomes 0.095; separate UUIDs let both
        // modifiers apply.
        func_220304_a(Attributes.field_233821_d_, UUID_1, -0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        func_220304_a(Attributes.field_233825_h_, UUID_2, -0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
