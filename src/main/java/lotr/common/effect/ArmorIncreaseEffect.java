/*
 * Beneficial effect that adds a flat 2 to both field_233826_i_ and field_233827_j_ while active.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ArmorIncreaseEffect extends Effect {
    /**
     * One UUID per modifier, so the two additions never replace each other.
     */
    private static final String UUID_1 = "b8ff1bca-7b09-4e76-846f-93eabbb23cb8";
    private static final String UUID_2 = "d98c64b0-5c35-41fa-aa46-e1df38ca83cc";

    public ArmorIncreaseEffect() {
        super(EffectType.BENEFICIAL, 0x277C30);
        setRegistryName("lotr", "armor_increase");

        // ADDITION is applied before the multiply operations, so these 2 points are also scaled by
        // any MULTIPLY_BASE or MULTIPLY_TOTAL modifier on the same attribute.
        func_220304_a(Attributes.field_233826_i_, UUID_1, 2F, AttributeModifier.Operation.ADDITION);
        func_220304_a(Attributes.field_233827_j_, UUID_2, 2F, AttributeModifier.Operation.ADDITION);
    }
}
