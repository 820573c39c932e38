/*
 * Registers a beneficial effect named strength that raises field_233823_f_ through a single
 * modifier while it is active.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class StrengthEffect extends Effect {
	private static final String UUID = "f05b044e-206e-4b10-ba58-3414b89e6d6e";

	public StrengthEffect() {
		super(EffectType.BENEFICIAL, 0x932423);
		setRegistryName("lotr", "strength");

		// MULTIPLY_BASE adds 15% of the base value, e.g. a base of 4 gains 0.6.
		func_220304_a(Attributes.field_233823_f_, UUID, 0.15, AttributeModifier.Operation.MULTIPLY_BASE);
	}
}
