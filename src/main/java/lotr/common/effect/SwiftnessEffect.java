/*
 * Registers a beneficial effect named swiftness that carries a single field_233821_d_ modifier.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class SwiftnessEffect extends Effect {
	private static final String UUID = "f05b044e-206e-4b10-ba58-3414b89e0941";

	public SwiftnessEffect() {
		super(EffectType.BENEFICIAL, 0x89d6d6);
		setRegistryName("lotr", "swiftness");

		// MULTIPLY_TOTAL scales the final value by 1.2 after additive and base-multiplier
		// modifiers, so 0.1 becomes 0.12.
		func_220304_a(Attributes.field_233821_d_, UUID, 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}
}
