/*
 * Spear WeaponPerk run on attacks. apply multiplies a LivingHurtEvent's amount by 1.3, so 10
 * damage becomes 13. This happens only when getType().isApplicable(player) is true and
 * player.func_184187_bx() is non-null.
 */
package lotr.common.skill.spear;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Spear perk dispatched on the player's attacks.
 */
public class CavalryChargePerk extends WeaponPerk implements IPassivePerk {

	public CavalryChargePerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.SPEAR, name, previousPerkId, expCost, id);
	}

	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_ATTACK;
	}

	/**
	 * All three checks must pass. The instanceof test runs first, so the casts never see another
	 * event type.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
		// A spear thrust from the saddle is 30% stronger.
		if (event instanceof LivingHurtEvent && getType().isApplicable(player) && player.func_184187_bx() != null) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.3F);
	}

}
