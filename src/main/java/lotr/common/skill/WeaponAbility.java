/*
 * Base for abilities in the weapon skill tree that keeps the id, experience cost, prerequisite
 * perk id and name as fixed values, and adjusts the fervor requirement taken from the IAbility
 * default.
 */
package lotr.common.skill;

import lotr.common.init.LOTRItems;
import lotr.common.item.HotbarArtifactItem;

import net.minecraft.entity.player.PlayerEntity;

public abstract class WeaponAbility implements IWeaponTreeSkill, IAbility {
	private final int id, expCost, previousPerkId;
	private final String name;

	public WeaponAbility(int id, int expCost, int previousPerkId, String name) {
		this.id = id;
		this.expCost = expCost;
		this.previousPerkId = previousPerkId;
		this.name = name;
	}
	
	@Override
	public int getFervorRequired(PlayerEntity player) {
		// Holding the battlemaster ring as a hotbar artifact cuts the default requirement by 2,
		// e.g. 6 becomes 4; without it the default is returned unchanged.
		if(HotbarArtifactItem.hasArtifact(player, LOTRItems.BATTLEMASTER_RING.get())) return IAbility.super.getFervorRequired(player) - 2;
		else return IAbility.super.getFervorRequired(player);
	}
	
	@Override
	public int getId() { return id; }
	
	/**
	 * The player argument is ignored, so the cost is the same for everyone.
	 */
	@Override
	public int getExpCost(PlayerEntity player) { return expCost; }
	
	@Override
	public int getRequiredPerkId() { return previousPerkId; }
	
	@Override
	public String getName() { return this.name; }
	
}
