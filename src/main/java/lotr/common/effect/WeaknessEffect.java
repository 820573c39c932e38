/*
 * Registers a harmful effect that cuts field_233823_f_ through a single total-multiplier modifier.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class WeaknessEffect extends Effect {
	private static final String UUID = "06c73de6-0447-4703-99e1-9cf9711de90c";

	public WeaknessEffect() {
		super(EffectType.HARMFUL, 0x484D48);
		setRegistryName("lotr", "weakness");

		// A negative MULTIPLY_TOTAL amount scales the final value by 0.75, so 8 drops to 6.
		func_220304_a(Attributes.field_233823_f_, UUID, -0.25F, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}
}
