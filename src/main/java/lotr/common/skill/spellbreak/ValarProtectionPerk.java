/*
 * Passive perk that gives the player 60 ticks of resistance after an ability is used. apply
 * ignores every event that is not a UseAbilityEvent.
 */
package lotr.common.skill.spellbreak;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.event.UseAbilityEvent;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class ValarProtectionPerk extends SpecialityPerk implements IPassivePerk {
	public ValarProtectionPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Using an ability shields the player with resistance for 3 seconds.
		if (event instanceof UseAbilityEvent) player.func_195064_c(new EffectInstance(Effects.field_76429_m, 60));
	}

	@Override
	public PassiveEffectType getAffectionType() {
		// Declares the ability-use trigger that matches the event check in apply.
		return PassiveEffectType.AFTER_ABILITY_USE;
	}
}
