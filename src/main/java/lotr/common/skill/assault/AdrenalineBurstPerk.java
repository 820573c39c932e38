/*
 * Passive perk run each tick that, when health drops under a third of maximum and the adrenaline
 * flag in the player's combat data is set, clears that flag and grants the adrenaline burst
 * effect.
 */
package lotr.common.skill.assault;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;
import net.minecraft.potion.EffectInstance;

public class AdrenalineBurstPerk extends SpecialityPerk implements IPassivePerk {

	public AdrenalineBurstPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Once per fight, falling below a third of full health bursts into adrenaline for 10 seconds.
		if (player.func_110143_aJ() < player.func_110138_aP() / 3 && LOTRLevelData.getSidedData(player).getCombatData().isAdrenalineReady()) {
			// The flag is cleared before the effect is added so later ticks under the threshold do
			// not reapply it; this class never sets it back to true.
			LOTRLevelData.getSidedData(player).getCombatData().setAdrenalineReady(false);
			player.func_195064_c(new EffectInstance(LOTREffects.ADRENALINE_BURST, 200));
		}
	}
	
	@Override
	public PassiveEffectType getAffectionType() { return PassiveEffectType.ON_TICK; }

}
