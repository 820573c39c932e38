/*
 * Beneficial effect that applies two modifiers while active: a 0.15 MULTIPLY_BASE bonus on
 * field_233823_f_ and a 0.1 MULTIPLY_TOTAL bonus on field_233821_d_.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class AdrenalineBurstEffect extends Effect {
    /**
     * Each modifier needs its own UUID, since attribute modifiers are identified by UUID and a
     * shared one on the same attribute would clash.
     */
    private static final String UUID_1 = "fdbfd1b9-5249-4005-9c57-ee7898d20b76";
    private static final String UUID_2 = "6e08eefb-db29-4c32-8ee2-7a25402c8ba1";

    public AdrenalineBurstEffect() {
        super(EffectType.BENEFICIAL, 0xFF3200);
        setRegistryName("lotr", "adrenaline_burst");

        // MULTIPLY_BASE adds 15% of the base plus any ADDITION modifiers, so 4 becomes 4.6; the
        // next line instead multiplies the final value by 1.1.
        func_220304_a(Attributes.field_233823_f_, UUID_1, 0.15F, AttributeModifier.Operation.MULTIPLY_BASE);
        func_220304_a(Attributes.field_233821_d_, UUID_2, 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
