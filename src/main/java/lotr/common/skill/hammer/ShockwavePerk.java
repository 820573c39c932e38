/*
 * Hammer weapon perk marked HARDCODED whose apply does nothing, so passing events to it has no
 * effect; it only carries its name, prerequisite, cost and id.
 */
package lotr.common.skill.hammer;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class ShockwavePerk extends WeaponPerk implements IPassivePerk {

	public ShockwavePerk(String name, int prevID, int cost, int id) {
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
