/*
 * Passive feat that saves the player once from a hit that would leave 4 health or less. It cancels
 * the hurt event, sets health to 4, adds 4 absorption, then clears the ready flag in the player's
 * combat data. It stays spent until the flag is set again.
 */
package lotr.common.skill.feats;

import lotr.common.data.LOTRLevelData;
import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.CombatRules;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;

public class SurvivorFeat extends Feat implements IPassivePerk {
	
	public SurvivorFeat(String name, int prevID, int id) {
		super(name, prevID, id);
	}
	
	@Override
	public void apply(Event event, PlayerEntity player) {
		if (event instanceof LivingHurtEvent) {
			// The test uses the damage left after armor and armor toughness, not the raw amount;
			// e.g. 10 health and 7 damage after armor leaves 3, which triggers it.
			if (LOTRLevelData.getSidedData(player).getCombatData().isSurvivorReady() && player.func_110143_aJ() - CombatRules.func_189427_a(((LivingHurtEvent)event).getAmount(), (float)player.func_70658_aO(), (float)player.func_110148_a(Attributes.field_233827_j_).func_111126_e()) <= 4) {
				event.setCanceled(true);
				player.func_70606_j(4);
				player.func_110149_m(player.func_110139_bj() + 4);
				LOTRLevelData.getSidedData(player).getCombatData().setSurvivorReady(false);
			}
		}
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TAKING_DAMAGE;
	}

}
