/*
 * Faction ability that grants rage to the user and nearby allies; with skill 1503 the rage lasts
 * longer and a crit effect is added. use gathers living entities from a box around the player,
 * filters them by true distance and allegiance, and then applies the effects to each match. Its
 * fervor cost is the base cost plus two.
 */
package lotr.common.skill.devastation;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.skill.FactionAbility;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;

public class CallToArmsAbility extends FactionAbility {
    public CallToArmsAbility(String name, int previousPerkId, int expCost, int id) {
        // The arguments reach the superclass in the reverse of this constructor's own parameter
        // order.
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        return super.getFervorRequired(player) + 2;
    }

    @Override
    public boolean use(PlayerEntity p) {
        // Skill 1503 (hatred) strengthens the call.
        boolean hatred = SkillsRegistry.hasSkill(p, 1503);
        // The box grown by 6 on every side is a cube, so isWithinRange trims its corners down to a
        // 6-block sphere. The target == player test lets the user match even when not allied with
        // itself.
        p.field_70170_p.func_175647_a(LivingEntity.class, p.func_174813_aQ().func_186662_g(6D), e -> isWithinRange(p, e) && isAlliedOrSelf(p, e)).forEach(e -> applyRageAndCrit(hatred, e));
        // Always reports success: the user is at distance 0 and passes isAlliedOrSelf, so at least
        // one entity always gets the effects.
        return true;
    }

    private static void applyRageAndCrit(boolean hatred, LivingEntity e) {
        // Durations are in ticks, 150 with hatred and 100 without, at amplifier 0. The flags give
        // no ambient effect and no particles, but an icon is shown.
        e.func_195064_c(new EffectInstance(LOTREffects.RAGE, hatred ? 150 : 100, 0, false, false, true));
        if (hatred) {
            // Amplifier 1 is the second level of the crit effect, lasting as long as the hatred
            // rage.
            e.func_195064_c(new EffectInstance(LOTREffects.CRIT, 150, 1, false, false, true));
        }
    }

    private static boolean isWithinRange(PlayerEntity player, LivingEntity target) {
        return player.func_70032_d(target) <= 6.0F;
    }

    private static boolean isAlliedOrSelf(PlayerEntity player, LivingEntity target) {
        return EntityFactionHelper.isAllies(player, target) || target == player;
    }

}
