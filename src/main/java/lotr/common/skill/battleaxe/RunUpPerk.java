package lotr.common.skill.battleaxe;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class RunUpPerk extends WeaponPerk implements IPassivePerk {

	public RunUpPerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.BATTLEAXE, name, previousPerkId, expCost, id);
	}
	
	@Override
	public void apply(Event event, PlayerEntity player) {

	}
	
	/**
	 * Passive perk run every tick while the perk applies.
	 */
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TICK; }

}
