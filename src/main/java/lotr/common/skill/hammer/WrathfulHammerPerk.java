/*
 * Hammer perk run on the player's attacks. It reads current fervor from the player's combat data
 * and raises the hurt amount; e.g. 10 fervor adds 2 damage. A non-hurt event, or a weapon that is
 * not of the hammer type, leaves the amount unchanged.
 */
package lotr.common.skill.hammer;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import lotr.common.data.LOTRLevelData;

public class WrathfulHammerPerk extends WeaponPerk implements IPassivePerk {
	public WrathfulHammerPerk(String name, int prevID, int cost, int id) {
		super(Type.HAMMER, name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_ATTACK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Each fervor point adds a fifth of a damage point to hammer blows.
		if (event instanceof LivingHurtEvent && getType().isApplicable(player)) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() + 0.2F * LOTRLevelData.getSidedData(player).getCombatData().getFervor());
	}
}
