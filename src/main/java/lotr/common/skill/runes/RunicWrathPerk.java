package lotr.common.skill.runes;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive rune perk applied on the player's attacks; apply has no effect yet.
 */
public class RunicWrathPerk extends SpecialityPerk implements IPassivePerk {

	public RunicWrathPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_ATTACK;
	}

	/**
	 * Empty, so holding this perk changes no attack.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {}

}
