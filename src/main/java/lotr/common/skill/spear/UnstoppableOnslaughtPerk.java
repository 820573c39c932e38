/*
 * Spear WeaponPerk built with Type.SPEAR like the other spear perks and marked HARDCODED through
 * getAffectionType. Its apply has an empty body, so calling it changes nothing for any event or
 * player.
 */
package lotr.common.skill.spear;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class UnstoppableOnslaughtPerk extends WeaponPerk implements IPassivePerk {

	public UnstoppableOnslaughtPerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.SPEAR, name, previousPerkId, expCost, id);
	}

	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.HARDCODED;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {}

}
