package lotr.common.skill.scouting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive scouting perk dispatched on block events; apply currently does nothing.
 */
public class FlankingManeuverPerk extends SpecialityPerk implements IPassivePerk {

	public FlankingManeuverPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_BLOCK;
	}

	/**
	 * Empty, so blocking is unaffected by this perk.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {}

}
