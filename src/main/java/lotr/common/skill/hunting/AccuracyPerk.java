/*
 * Speciality perk run on the player's shots that multiplies the hurt amount by 1.1; e.g. 8 damage
 * becomes 8.8. Unlike the hammer perks it checks no weapon type, only that the event is a hurt
 * event.
 */
package lotr.common.skill.hunting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class AccuracyPerk extends SpecialityPerk implements IPassivePerk {
	public AccuracyPerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_SHOT;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Shots hit 10% harder.
		if (event instanceof LivingHurtEvent) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.1F);
	}
}
