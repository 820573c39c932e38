/*
 * Ability holding a fixed id, experience cost, prerequisite perk id and name; the cost ignores the
 * player, and use stays abstract.
 */
package lotr.common.skill;

import net.minecraft.entity.player.PlayerEntity;

public abstract class FactionAbility implements ISpecialitySkill, IAbility {

    private final int id;
    private final int expCost;
    private final int previousPerkId;
    private final String name;

    /**
     * Arguments come in id, cost, prerequisite, name order, unlike Feat's constructor.
     */
    public FactionAbility(int id, int expCost, int previousPerkId, String name) {
        this.id = id;
        this.expCost = expCost;
        this.previousPerkId = previousPerkId;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getExpCost(PlayerEntity player) {
        return expCost;
    }

    @Override
    public int getRequiredPerkId() {
        return previousPerkId;
    }

    @Override
    public String getName() {
        return name;
    }

}
