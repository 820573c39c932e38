package lotr.common.skill.assault;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Speciality perk applied every tick.
 */
public class AdrenalineBurstPerk extends SpecialityPerk implements IPassivePerk {

	public AdrenalineBurstPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TICK; }

}
