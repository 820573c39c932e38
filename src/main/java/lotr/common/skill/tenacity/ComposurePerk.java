/*
 * Passive perk that cuts the damage the player takes by 15% while the player is below half health.
 */
package lotr.common.skill.tenacity;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class ComposurePerk extends SpecialityPerk implements IPassivePerk {
	public ComposurePerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	/**
	 * The health test is strict and reads health before this hit lands. With max 20 and health 9,
	 * a hit of 10 becomes 8.5; at exactly 10 health there is no reduction.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
		// Below half health the player takes 15% less.
		if (event instanceof LivingHurtEvent && player.func_110143_aJ() < player.func_110138_aP() / 2) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.85F);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TAKING_DAMAGE;
	}
}
