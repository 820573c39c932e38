/*
 * Spell abilities lower the fervor requirement inherited from FactionAbility by 2 when the
 * sorcerer ring is held as a hotbar artifact, and by 1 more when skill 20015 is learned.
 */
package lotr.common.skill;

import lotr.common.init.LOTRItems;
import lotr.common.item.HotbarArtifactItem;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Spell extends FactionAbility {

	public Spell(int id, int expCost, int previousPerkId, String name) {
		super(id, expCost, previousPerkId, name);
	}
	
	@Override
	public int getFervorRequired(PlayerEntity player) {
		// The two reductions stack, e.g. an inherited requirement of 5 becomes 2 with both the
		// ring and the skill.
		int fervorRequired = super.getFervorRequired(player);
		if(HotbarArtifactItem.hasArtifact(player, LOTRItems.SORCERER_RING.get())) fervorRequired -= 2;
		if(SkillsRegistry.hasSkill(player, 20015)) fervorRequired--;
		return fervorRequired;
	}

}
