/*
 * Registers a harmful effect named spellbreak, carrying only its type and colour.
 */
package lotr.common.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class SpellbreakEffect extends Effect {
	public SpellbreakEffect() {
		super(EffectType.HARMFUL, 0x7F00A2);
		setRegistryName("lotr", "spellbreak");
	}
}
