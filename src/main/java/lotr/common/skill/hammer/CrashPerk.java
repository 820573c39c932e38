/*
 * Hammer weapon perk with an empty apply and a HARDCODED effect type; it only registers its name,
 * prerequisite, cost and id under the hammer type.
 */
package lotr.common.skill.hammer;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class CrashPerk extends WeaponPerk implements IPassivePerk {
	public CrashPerk(String name, int prevID, int cost, int id) {
		super(Type.HAMMER, name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.HARDCODED;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
	}
}
