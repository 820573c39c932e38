/*
 * Tick-driven battleaxe perk that, on each tick the holder sprints, grants a 20 tick level-one
 * strength effect with particles hidden; being renewed every tick, the buff outlasts the run by up
 * to a second.
 */
package lotr.common.skill.battleaxe;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.init.LOTREffects;
import net.minecraft.potion.EffectInstance;

public class RunUpPerk extends WeaponPerk implements IPassivePerk {

	public RunUpPerk(String name, int previousPerkId, int expCost, int id) {
		super(Type.BATTLEAXE, name, previousPerkId, expCost, id);
	}
	
	@Override
	public void apply(Event event, PlayerEntity player) {
		// Sprinting with a battleaxe builds strength for the blow that ends the run.
		if (getType().isApplicable(player) && player.func_70051_ag()) player.func_195064_c(new EffectInstance(LOTREffects.STRENGTH, 20, 0, false, false));
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TICK; }

}
