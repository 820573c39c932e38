/*
 * Passive perk of the ON_TAKING_DAMAGE type. apply multiplies the amount of a LivingHurtEvent by
 * 0.75 when its source's func_82725_o() is true, so 8 damage becomes 6. Other sources and other
 * event types pass through unchanged.
 */
package lotr.common.skill.runes;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passive rune perk dispatched when the player takes damage.
 */
public class WardingSigilsPerk extends SpecialityPerk implements IPassivePerk {

	public WardingSigilsPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TAKING_DAMAGE;
	}

	/**
	 * The instanceof check comes first, so the casts are reached only for a LivingHurtEvent.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
		// Magic hurts the player a quarter less.
		if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getSource().func_82725_o()) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.75F);
	}

}
