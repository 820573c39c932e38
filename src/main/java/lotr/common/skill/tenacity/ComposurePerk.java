package lotr.common.skill.tenacity;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive perk triggered when the player takes damage.
 */
public class ComposurePerk extends SpecialityPerk implements IPassivePerk {
	public ComposurePerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
	}

	@Override
	public PassiveEffectType getAffectionType() {
		// Ties the perk to the damage-taken hook; changing it changes when apply runs.
		return PassiveEffectType.ON_TAKING_DAMAGE;
	}
}
