/*
 * Two separate beneficial effects with the same color: the outer one gives a 0.05 MULTIPLY_BASE
 * bonus on field_233823_f_, while the nested Altered, registered as concentration_alt, adds 0.05
 * to field_233825_h_ and scales field_233821_d_ by 1.05.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ConcentrationEffect extends Effect {
    private static final String UUID = "0e52cb76-e753-4a79-b683-7bce3c7ec976";

    public ConcentrationEffect() {
        super(EffectType.BENEFICIAL, 0x8229C6);
        setRegistryName("lotr", "concentration");

        func_220304_a(Attributes.field_233823_f_, UUID, 0.05D, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    /**
     * Altered extends Effect directly, not ConcentrationEffect, so it inherits none of the outer
     * modifier.
     */
    public static class Altered extends Effect {
        /**
         * These UUIDs differ from the outer UUID, so both effects can be active together without
         * their modifiers colliding.
         */
        private static final String UUID_ALT_1 = "0e52cb76-e753-4a79-b683-7bce3c7ebcda";
        private static final String UUID_ALT_2 = "0e52cb76-e753-4a79-b683-7bce3c7ebcdb";

        public Altered() {
            super(EffectType.BENEFICIAL, 0x8229C6);
            setRegistryName("lotr", "concentration_alt");

            func_220304_a(Attributes.field_233825_h_, UUID_ALT_1, 0.05D, AttributeModifier.Operation.ADDITION);
            func_220304_a(Attributes.field_233821_d_, UUID_ALT_2, 0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
    }
}
