/*
 * Registers a harmful effect named unheal, with only its type and colour.
 */
package lotr.common.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class UnhealEffect extends Effect {
	public UnhealEffect() {
		super(EffectType.HARMFUL, 0x7f0000);
		setRegistryName("lotr", "unheal");
	}
}
