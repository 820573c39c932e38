/*
 * Registers a beneficial effect that lifts both field_233823_f_ and field_233821_d_ by about ten
 * percent, using two modifiers with distinct UUIDs.
 */
package lotr.common.effect;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class VigorEffect extends Effect {
	private static final String UUID_1 = "fdbfd1b9-5249-4005-9c57-ee7898d20b71";
	private static final String UUID_2 = "72c4c4bb-4fad-4be3-a4f6-d8240cdfa6ee";

	public VigorEffect() {
		super(EffectType.BENEFICIAL, 0xf47458);
		setRegistryName("lotr", "vigor");

		// The first modifier adds 0.1 of the base value; the second multiplies the total by 1.1
		// after the other modifiers.
		func_220304_a(Attributes.field_233823_f_, UUID_1, 0.1F, AttributeModifier.Operation.MULTIPLY_BASE);
		func_220304_a(Attributes.field_233821_d_, UUID_2, 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}
}
