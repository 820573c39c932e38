/*
 * Registers a beneficial effect named relentlessness that carries a colour and attaches no
 * attribute modifiers here.
 */
package lotr.common.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class RelentlessnessEffect extends Effect {
	private static final String UUID = "b66ab86d-773f-4dff-9b9e-5f1712bd02c8";

	public RelentlessnessEffect() {
		super(EffectType.BENEFICIAL, 0xF28080);
		setRegistryName("lotr", "relentlessness");
	}
}
