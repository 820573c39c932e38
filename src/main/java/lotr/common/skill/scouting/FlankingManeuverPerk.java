package lotr.common.skill.scouting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.potion.EffectInstance;
import lotr.common.init.LOTREffects;

/**
 * Passive scouting perk dispatched on block events.
 */
public class FlankingManeuverPerk extends SpecialityPerk implements IPassivePerk {

	public FlankingManeuverPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_BLOCK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// A blocked blow sends the player off swiftly for 2 seconds.
		player.func_195064_c(new EffectInstance(LOTREffects.SWIFTNESS, 40));
	}

}
