/*
 * Passive perk run when the player takes damage that shrinks the incoming LivingHurtEvent amount
 * by the fervor stored in the player's combat data; any other event type leaves the damage
 * untouched.
 */
package lotr.common.skill.assault;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.data.LOTRLevelData;

public class WillingnessPerk extends SpecialityPerk implements IPassivePerk {

	public WillingnessPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Every point of fervor takes 2% off a hit, e.g. 10 fervor turns 10 damage into 8.
		if (event instanceof LivingHurtEvent) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * (1F - 0.02F * LOTRLevelData.getSidedData(player).getCombatData().getFervor()));
	}

	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TAKING_DAMAGE; }

}
