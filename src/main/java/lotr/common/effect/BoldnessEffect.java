/*
 * Beneficial effect that adds a flat 0.1 to field_233825_h_ while active.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class BoldnessEffect extends Effect {
    /**
     * Identifies the modifier and must not be shared with another modifier on the same attribute.
     */
    private static final String UUID = "ae413ba2-ab30-4d8f-8f06-c7c9b0dd3f92";

    public BoldnessEffect() {
        super(EffectType.BENEFICIAL, 0xFF90);
        setRegistryName("lotr", "boldness");

        func_220304_a(Attributes.field_233825_h_, UUID, 0.1D, AttributeModifier.Operation.ADDITION);
    }
}
