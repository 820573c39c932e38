/*
 * Immutable skill record holding a name, an id, an experience cost and the id of the perk it
 * requires; the cost ignores the player passed in, so every buyer pays the same amount.
 */
package lotr.common.skill;

import net.minecraft.entity.player.PlayerEntity;

public class SpecialityPerk implements ISpecialitySkill {
	
	private final String name;
	private final int expCost, id, previousPerkId;

	public SpecialityPerk(String name, int previousPerkId, int expCost, int id) {
		this.name = name;
		this.previousPerkId = previousPerkId;
		this.expCost = expCost;
		this.id = id;
	}

	@Override
	public int getId() { return id; }
	
	@Override
	public String getName() { return name; }
	
	@Override
	public int getExpCost(PlayerEntity player) { return expCost; }
	
	@Override
	public int getRequiredPerkId() { return previousPerkId; }
}
