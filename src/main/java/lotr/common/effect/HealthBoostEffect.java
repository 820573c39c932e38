/*
 * Beneficial effect that adds a flat 2 to field_233818_a_ while active.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class HealthBoostEffect extends Effect{
    /**
     * Shares a prefix with AdrenalineBurstEffect's UUID_1 but differs in its tail, which keeps the
     * two modifiers distinct.
     */
    private static final String UUID_1 = "fdbfd1b9-5249-4005-9c57-ee7898d20641";

    public HealthBoostEffect() {
            super(EffectType.BENEFICIAL, 0xF47458);
            setRegistryName("lotr", "health_boost");

            func_220304_a(Attributes.field_233818_a_, UUID_1, 2F, AttributeModifier.Operation.ADDITION);
    }
}
