/*
 * Battleaxe perk whose apply does nothing and whose effect type is HARDCODED, the same pairing as
 * the charge perk, which does its work in its own tick handler; this class itself adds no effect.
 */
package lotr.common.skill.battleaxe;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class WeakeningStrikePerk extends WeaponPerk implements IPassivePerk {

	public WeakeningStrikePerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.BATTLEAXE, name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.HARDCODED; }

}
