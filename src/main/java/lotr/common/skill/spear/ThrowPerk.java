/*
 * Spear WeaponPerk that reports the HARDCODED effect type. Its apply has an empty body, so any
 * event passed to it, including null, leaves the event and the player unchanged.
 */
package lotr.common.skill.spear;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class ThrowPerk extends WeaponPerk implements IPassivePerk {

	public ThrowPerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.SPEAR, name, previousPerkId, expCost, id);
	}

	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.HARDCODED;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {}

}
