/*
 * Defines the common skill contract and the static rules for which skills a player may learn.
 * canLearn joins canBranchBeLearned's branch limits with prerequisite, duplicate and mastery-point
 * checks. Skill ids carry their branch as id / 10, faction trees sit at 1000 and up, and feats at
 * 20000 and up. Faction lookups read FACTION_BRANCHES, which initFactionSecretBranches must fill
 * first, and the scoreboard helpers publish per-branch learned counts.
 */
package lotr.common.skill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotr.common.data.AlignmentDataModule;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fac.Faction;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.ArrayUtils;

public interface ISkill {

    /**
     * Keys are tree indexes 0 to 10, and a faction tree id is 1000 + 100 * key, so key 3 covers
     * ids from 1300.
     */
    Map<Integer, List<FactionPointer>> FACTION_BRANCHES = new HashMap<>();

    static void initFactionSecretBranches() {
        List<FactionPointer> tenacityHumanFactions = new ArrayList<>();
        tenacityHumanFactions.add(FactionPointers.BREE);
        tenacityHumanFactions.add(FactionPointers.GONDOR);
        tenacityHumanFactions.add(FactionPointers.RHUDEL);
        FACTION_BRANCHES.put(0, tenacityHumanFactions);
        List<FactionPointer> avariFactions = new ArrayList<>();
        avariFactions.add(FactionPointers.LOTHLORIEN);
        FACTION_BRANCHES.put(1, avariFactions);
        List<FactionPointer> hobbitFactions = new ArrayList<>();
        hobbitFactions.add(FactionPointers.HOBBITS);
        FACTION_BRANCHES.put(2, hobbitFactions);
        List<FactionPointer> flameMorgulFactions = new ArrayList<>();
        flameMorgulFactions.add(FactionPointers.MORDOR);
        FACTION_BRANCHES.put(3, flameMorgulFactions);
        List<FactionPointer> curseMorgulFactions = new ArrayList<>();
        curseMorgulFactions.add(FactionPointers.ANGMAR);
        curseMorgulFactions.add(FactionPointers.DOL_GULDUR);
        FACTION_BRANCHES.put(4, curseMorgulFactions);
        List<FactionPointer> orcFactions = new ArrayList<>();
        orcFactions.add(FactionPointers.NORTHERN_ORCS);
        orcFactions.add(FactionPointers.ISENGARD);
        orcFactions.add(FactionPointers.HALF_TROLLS);
        FACTION_BRANCHES.put(5, orcFactions);
        List<FactionPointer> noldorFactions = new ArrayList<>();
        noldorFactions.add(FactionPointers.HIGH_ELVES);
        noldorFactions.add(FactionPointers.WOODLAND_REALM);
        FACTION_BRANCHES.put(6, noldorFactions);
        List<FactionPointer> huntingHumanFactions = new ArrayList<>();
        huntingHumanFactions.add(FactionPointers.DALE);
        huntingHumanFactions.add(FactionPointers.DUNEDAIN_NORTH);
        huntingHumanFactions.add(FactionPointers.DUNLAND);
        FACTION_BRANCHES.put(7, huntingHumanFactions);
        List<FactionPointer> poisonHumanFactions = new ArrayList<>();
        poisonHumanFactions.add(FactionPointers.DORWINION);
        poisonHumanFactions.add(FactionPointers.NEAR_HARAD);
        FACTION_BRANCHES.put(8, poisonHumanFactions);
        List<FactionPointer> cavalryHumanFactions = new ArrayList<>();
        cavalryHumanFactions.add(FactionPointers.KHAND);
        cavalryHumanFactions.add(FactionPointers.ROHAN);
        FACTION_BRANCHES.put(9, cavalryHumanFactions);
        List<FactionPointer> dwarfFactions = new ArrayList<>();
        dwarfFactions.add(FactionPointers.DURINS_FOLK);
        dwarfFactions.add(FactionPointers.BLUE_MOUNTAINS);
        FACTION_BRANCHES.put(10, dwarfFactions);

    }

    static int getFactionSkillTreeId(PlayerEntity player) {
        AlignmentDataModule alignmentData = LOTRLevelData.getSidedData(player).getAlignmentData();
        Faction pledgeFaction = alignmentData.getPledgeFaction();
        // A tree is returned only with a pledge and at least 1000 alignment with the pledged
        // faction; a Mordor pledge matches key 3 and gives 100 * 3 + 1000 = 1300. Otherwise, or
        // when no list holds the faction, the result is -1.
        if (pledgeFaction != null && alignmentData.getAlignment(pledgeFaction) >= 1000.0f)
            return FACTION_BRANCHES.entrySet().stream()
                    .filter(e -> e.getValue().stream().anyMatch(f -> f.matches(pledgeFaction)))
                    .map(e -> (100 * e.getKey()) + 1000)
                    .findFirst().orElse(-1);
        return -1;
    }

    default boolean canLearn(PlayerEntity player) {
        CombatDataModule combatData = LOTRLevelData.getSidedData(player).getCombatData();
        // All four must hold: the branch rules allow the skill, its prerequisite perk is learned,
        // the skill itself is not yet learned, and mastery points cover the cost.
        return canBranchBeLearned(player, getId()) &&
                ArrayUtils.contains(combatData.getPerkIds(), getRequiredPerkId())
                && !ArrayUtils.contains(combatData.getPerkIds(), getId())
                && combatData.getMasteryPoints() >= getExpCost(player);
    }

    int getId();

    String getName();

    int getExpCost(PlayerEntity player);

    int getRequiredPerkId();

    static boolean canBranchBeLearned(PlayerEntity player, int skillId) {
        CombatDataModule combatData = LOTRLevelData.getSidedData(player).getCombatData();
        // A feat takes this shortcut only with mastery level at least 50 and unspent points at
        // most level minus 50, such as level 60 with 10 points. Then only its prerequisite
        // matters, 0 meaning none, and other feats fall through to the branch rules.
        if(skillId >= 20000 && combatData.getMasteryLevel() >= 50 && combatData.getMasteryPoints() <= combatData.getMasteryLevel() - 50)
            return SkillsRegistry.SKILLS.get(skillId).getRequiredPerkId() == 0
                    || SkillsRegistry.hasSkill(player, SkillsRegistry.SKILLS.get(skillId).getRequiredPerkId());


        // Branches are perk ids divided by 10, dropping 0 and values of 2000 or more. The last
        // filter keeps two separate pools: a skill below 100 counts only branches from perks 10 to
        // 99, and any other skill only branches from perks 100 up. For example, perks 101 and 1302
        // give branches 10 and 130 for skill 203.
        int[] branches = Arrays.stream(combatData.getPerkIds())
                .map(id -> id / 10)
                .filter(brid -> brid != 0)
                .filter(brid -> brid < 2000)
                .distinct()
                .filter(brid -> (brid / 10) == (skillId / 100) || ((brid / 10) > 0 && (skillId / 100) > 0))
                .toArray();

        // Owning perk 20019 replaces the two-branch rule at the end with the rules below.
        boolean skilled = ArrayUtils.contains(combatData.getPerkIds(), 20019);
        if (skilled) {
            long learnedSpecPerks = Arrays.stream(combatData.getPerkIds())
                    .filter(s -> s >= 100 && s < 20000).count();
            boolean hasFactionSpecLearned = Arrays.stream(combatData.getPerkIds())
                    .filter(s -> s >= 1000 && s < 20000).count() > 1;
            if (hasFactionSpecLearned)
                return (skillId >= 100 && skillId < 1000 && branches.length < 3) || (ArrayUtils.contains(branches, skillId / 10) && learnedSpecPerks < 10);
            else {
                int skillsLimit = 10;
                // These ranges in trees 1, 3, 4 and 10 lower the cap to 9, so with three branches
                // and nine such perks held, skill 1301 is refused even in its own held branch.
                if (
                        (skillId >= 1100 && skillId <= 1103) ||
                                (skillId >= 1300 && skillId <= 1303) ||
                                (skillId >= 1400 && skillId <= 1403) ||
                                (skillId >= 2000 && skillId <= 2003))
                    skillsLimit = 9;
                return (skillId >= 1000 && branches.length < 3) || (ArrayUtils.contains(branches, skillId / 10) && learnedSpecPerks < skillsLimit);
            }
        }


        // A skill is allowed while fewer than two branches are held or when its branch is among
        // them, so branches 10 and 20 reject skill 301 but accept 103.
        return branches.length < 2 || (ArrayUtils.contains(branches, skillId / 10));
    }

    static boolean isBranchAvailable(PlayerEntity player, int skillId) {
        // Ids below 1000 are open to all. Higher ids need a pledge to a faction listed at index
        // (skillId - 1000) / 100, so 1302 reads index 3, plus at least 1000 alignment with it.
        if (skillId < 1000)
            return true;
        AlignmentDataModule alignmentData = LOTRLevelData.getSidedData(player).getAlignmentData();
        LOTRLevelData.getSidedData(player).getCombatData();
        Faction pledgeFaction = alignmentData.getPledgeFaction();
        if (pledgeFaction != null) {
            if (FACTION_BRANCHES.get((skillId - 1000) / 100).stream()
                    .anyMatch(f -> f.matches(pledgeFaction))) {
                return alignmentData.getAlignment(pledgeFaction) >= 1000.0f;
            }
        }
        return false;
    }

    static void updateAllSkillScoreboards(ServerPlayerEntity player, ServerWorld world) {
        for (Integer id : SkillsRegistry.SKILL_SCOREBOARDS_MAP.keySet()) {
            updateScoreboardFor(player, world, id);
        }
    }

    static void updateScoreboardFor(ServerPlayerEntity player, ServerWorld world, int branchId) {
        // The objective is looked up by the name stored for this branch, and without it no score
        // is touched.
        ScoreObjective skillScoreboard = world.func_96441_U().func_96518_b(SkillsRegistry.SKILL_SCOREBOARDS_MAP.get(branchId));
        if (skillScoreboard != null) {
            // The score counts how many of the branch's four consecutive ids are learned, 0 to 4;
            // holding 1300 and 1301 but not 1302 or 1303 gives 2.
            int profLevel = 0;
            if (SkillsRegistry.hasSkill(player, branchId)) profLevel++;
            if (SkillsRegistry.hasSkill(player, branchId + 1)) profLevel++;
            if (SkillsRegistry.hasSkill(player, branchId + 2)) profLevel++;
            if (SkillsRegistry.hasSkill(player, branchId + 3)) profLevel++;
            Score playerScore = world.func_96441_U().func_96529_a(player.func_195047_I_(), skillScoreboard);
            if (playerScore != null) {
                playerScore.func_96647_c(profLevel);
            }
        }
    }
}
