package lotr.common.skill.runes;

import lotr.common.skill.IHasAltCast;
import lotr.common.skill.Spell;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Rune spell with an alternate cast; both casts currently return false and do nothing.
 */
public class MagicRuneAbility extends Spell implements IHasAltCast {

	public MagicRuneAbility(String name, int previousPerkId, int expCost, int id) {
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		
		return false;

	}

	@Override
	public boolean useAlt(PlayerEntity player) {

		return false;

	}

	/**
	 * Costs one fervor more than the base spell.
	 */
	@Override
	public int getFervorRequired(PlayerEntity player) {
		return super.getFervorRequired(player) + 1;
	}

}
