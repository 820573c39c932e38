package lotr.common.skill.hunting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Hunting perk dispatched when the player shoots, via the ON_SHOT type.
 */
public class AccuracyPerk extends SpecialityPerk implements IPassivePerk {
	public AccuracyPerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_SHOT;
	}

	/**
	 * Performs no action on the shot event here.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
	}
}
