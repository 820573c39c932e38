/*
 * Passive ON_ATTACK perk. apply multiplies a LivingHurtEvent's amount by 1.2 only while
 * func_70644_a(LOTREffects.MAGIC_RUNE) is true, so 5 damage becomes 6. Without the effect the
 * amount is left unchanged.
 */
package lotr.common.skill.runes;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.init.LOTREffects;

/**
 * Passive rune perk applied on the player's attacks.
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
	 * The instanceof test runs before the casts, so any other event type that reaches this perk is
	 * ignored instead of throwing a ClassCastException.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
		// Under a magic rune, blows land 20% harder.
		if (event instanceof LivingHurtEvent && player.func_70644_a(LOTREffects.MAGIC_RUNE)) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.2F);
	}

}
