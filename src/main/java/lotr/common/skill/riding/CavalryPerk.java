/*
 * Passive perk tagged ON_ATTACK through getAffectionType. apply multiplies a LivingHurtEvent's
 * amount by 1.2 when player.func_184187_bx() is non-null, so 10 damage becomes 12. Any other event
 * type, or a null result, leaves the event untouched.
 */
package lotr.common.skill.riding;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class CavalryPerk extends SpecialityPerk implements IPassivePerk {

	public CavalryPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_ATTACK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Blows struck from the saddle are 20% stronger.
		if (event instanceof LivingHurtEvent && player.func_184187_bx() != null) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.2F);
	}

}
