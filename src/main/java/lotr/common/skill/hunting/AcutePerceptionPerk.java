/*
 * Speciality perk run on both shots and melee attacks. Whenever the hurt entity's revenge target
 * is anyone but the player, including none, the amount is multiplied by 1.15; e.g. 10 becomes
 * 11.5.
 */
package lotr.common.skill.hunting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class AcutePerceptionPerk extends SpecialityPerk implements IPassivePerk {
	public AcutePerceptionPerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_SHOT_OR_ATTACK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// A target that has not struck back at the player takes 15% more.
		if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getEntityLiving().func_70643_av() != player) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.15F);
	}
	
}
