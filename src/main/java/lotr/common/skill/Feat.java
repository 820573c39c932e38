/*
 * Skill whose experience cost rises with how many feats the player already holds, counting each
 * learned perk id of 20000 or more as a feat.
 */
package lotr.common.skill;

import lotr.common.data.LOTRLevelData;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Feat implements ISkill {

    private static final int BASIC_FEAT_COST = 10;
    private static final int FEAT_COST_INCREASE = 5;

    private final int id;
    private final int requiredPerkId;
    private final String name;

    public Feat(String name, int requiredPerkId, int id) {
        this.name = name;
        this.requiredPerkId = requiredPerkId;
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getExpCost(PlayerEntity player) {
        // Ten plus five per learned feat, so with two feats learned the next one costs 10 + 2 * 5
        // = 20.
        return BASIC_FEAT_COST + getNumberOfLearnedFeats(player) * FEAT_COST_INCREASE;
    }

    private int getNumberOfLearnedFeats(PlayerEntity player) {
        int count = 0;
        for (int perkId : LOTRLevelData.getSidedData(player).getCombatData().getPerkIds()) {
            // 20000 is the same threshold ISkill uses to tell feats apart.
            if(perkId >= 20000) count++;
        }
        return count;
    }

    @Override
    public int getRequiredPerkId() {
        return requiredPerkId;
    }

}
