/*
 * Harmful effect that subtracts flat amounts while active: 3 from field_233826_i_ and 4 from
 * field_233827_j_.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ArmorDecreaseEffect extends Effect {
    /**
     * These two UUIDs differ only in their last digit, which is enough to keep the modifiers
     * distinct; each must stay unique.
     */
    private static final String UUID_1 = "f05b044e-206e-4b10-ba58-3414b89e6d41";
    private static final String UUID_2 = "f05b044e-206e-4b10-ba58-3414b89e6d42";

    public ArmorDecreaseEffect() {
        super(EffectType.HARMFUL, 0x664A77);
        setRegistryName("lotr", "armor_decrease");

        // ADDITION with a negative amount lowers the value directly, so 10 becomes 7 here.
        func_220304_a(Attributes.field_233826_i_, UUID_1, -3, AttributeModifier.Operation.ADDITION);
        func_220304_a(Attributes.field_233827_j_, UUID_2, -4, AttributeModifier.Operation.ADDITION);
    }
}
