package lotr.common.skill.pyromancy;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.Spell;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Pyromancy spell that has a primary and an alternative cast.
 */
public class IgniteAbility extends Spell implements IHasAltCast {

    public IgniteAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        // The cost is left as the base spell cost; the override is where a cost change would go.
        return super.getFervorRequired(player);
    }

    @Override
    public boolean use(PlayerEntity player) {
        return false;
    }

    private static boolean ignite(PlayerEntity player, boolean mordorSetBonus, LivingEntity target) {
        return false;
    }

    @Override
    public boolean useAlt(PlayerEntity player) {
        return false;
    }

    private static void igniteTarget(PlayerEntity player, boolean mordorSetBonus, LivingEntity e) {
        ignite(player, mordorSetBonus, e);
    }

    /**
     * Allied entities of the caster's faction are excluded from targeting.
     */
    private static boolean notAllied(PlayerEntity player, LivingEntity e) {
        return !EntityFactionHelper.isAllies(player, e);
    }

    /**
     * Targets must lie within a 45 degree sector in front of the player.
     */
    private static boolean inSector(PlayerEntity player, LivingEntity e) {
        return LOTRUtil.isInSector(e, player, 45.0f);
    }

    /**
     * Targets must be no more than 12 blocks from the player.
     */
    private static boolean inRange(PlayerEntity player, LivingEntity e) {
        return 12.0f >= player.func_70032_d(e);
    }
}
