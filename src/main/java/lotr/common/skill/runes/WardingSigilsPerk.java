package lotr.common.skill.runes;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive rune perk dispatched when the player takes damage; apply is currently empty.
 */
public class WardingSigilsPerk extends SpecialityPerk implements IPassivePerk {

	public WardingSigilsPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}
	
	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TAKING_DAMAGE;
	}

	/**
	 * Empty, so incoming damage is left unchanged.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {}

}
