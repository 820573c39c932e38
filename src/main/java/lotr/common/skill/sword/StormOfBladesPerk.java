/*
 * Sword perk with no behaviour of its own: apply is empty and the passive type is HARDCODED, so
 * events routed to it change nothing.
 */
package lotr.common.skill.sword;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class StormOfBladesPerk extends WeaponPerk implements IPassivePerk {
	public StormOfBladesPerk(String name, int previousPerkId, int expCost, int id) {
		super(WeaponPerk.Type.SWORD, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.HARDCODED;
	}
}
