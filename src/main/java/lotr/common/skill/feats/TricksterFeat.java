/*
 * Passive feat whose apply is empty and whose effect type is HARDCODED, so any event passed to it
 * changes nothing here.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class TricksterFeat extends Feat implements IPassivePerk {
	public TricksterFeat(String name, int prevID, int id) {
		super(name, prevID, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.HARDCODED;
	}

}
