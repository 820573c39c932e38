/*
 * Beneficial effect that applies three modifiers at once: it scales field_233821_d_ by 1.3 and
 * adds flat 5 to field_233823_f_ and 14 to field_233827_j_.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ElusivenessEffect extends Effect {
    private static final String UUID_1 = "e9e4c4af-0267-4788-aeb7-65555a5eaf19";
    private static final String UUID_2 = "3b03cd7b-44cc-41b8-b0d3-64f469228804";
    /**
     * Three distinct UUIDs, one per modifier, so none replaces another.
     */
    private static final String UUID_3 = "b813bdde-c86d-4c01-bbed-1d8620e5b88a";

    public ElusivenessEffect() {
        super(EffectType.BENEFICIAL, 0xFAFAFA);
        setRegistryName("lotr", "elusiveness");

        // MULTIPLY_TOTAL applies last, so 0.1 after other modifiers becomes 0.13.
        func_220304_a(Attributes.field_233821_d_, UUID_1, 0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        func_220304_a(Attributes.field_233823_f_, UUID_2, 5F, AttributeModifier.Operation.ADDITION);
        func_220304_a(Attributes.field_233827_j_, UUID_3, 14F, AttributeModifier.Operation.ADDITION);
    }
}
