/*
 * Sword perk that fires on critical attacks and gives the hurt entity 100 ticks of bleeding. It
 * applies only when the event is a LivingHurtEvent and the player satisfies the SWORD weapon
 * check.
 */
package lotr.common.skill.sword;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.init.LOTREffects;
import net.minecraft.potion.EffectInstance;

public class DeepCutsPerk extends WeaponPerk implements IPassivePerk {
	public DeepCutsPerk(String name, int previousPerkId, int expCost, int id) {
		// SWORD is the type that getType().isApplicable tests in apply.
		super(WeaponPerk.Type.SWORD, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// A critical sword hit makes the target bleed for 5 seconds.
		if (event instanceof LivingHurtEvent && getType().isApplicable(player)) ((LivingHurtEvent) event).getEntityLiving().func_195064_c(new EffectInstance(LOTREffects.BLEEDING, 100));
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_CRITICAL_ATTACK;
	}
}
