package lotr.common.skill.spellbreak;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive perk triggered after an ability is used, as given by its affection type.
 */
public class ValarProtectionPerk extends SpecialityPerk implements IPassivePerk {
	public ValarProtectionPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
	}

	@Override
	public PassiveEffectType getAffectionType() {
		// Determines which event hook calls apply; changing it moves when the perk fires.
		return PassiveEffectType.AFTER_ABILITY_USE;
	}
}
