/*
 * Gives a charge effect to each living entity near the player that is riding something and is
 * either the player or a faction ally. With skill 1903 it also speeds up each such rider's living
 * mount.
 */
package lotr.common.skill.cavalry;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.skill.FactionAbility;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/**
 * Faction ability: the player and the allies riding within 6 blocks charge.
 */
public class ChargingAssaultAbility extends FactionAbility {
    public ChargingAssaultAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // Thunder of hooves (skill 1903): the mounts of the charge gallop faster for as long.
        boolean thunder = SkillsRegistry.hasSkill(player, 1903);
        // The box grown by 6 is only a coarse search, and isInRange trims its corners: an entity 5
        // blocks off on both x and z (about 7.07 away) is dropped. The player skips the ally test
        // but must still be riding.
        player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(6D), e -> isInRange(player, e) && isRiding(e) && (e == player || isAlly(player, e))).forEach(e -> {
            applyCharge(e);
            // Mounts that are not a LivingEntity get nothing; the boost is amplifier 1 for 120
            // ticks, matching the charge.
            if (thunder && e.func_184187_bx() instanceof LivingEntity) ((LivingEntity) e.func_184187_bx()).func_195064_c(new EffectInstance(Effects.field_76424_c, 120, 1));
        });
        return true;
    }

    private static void applyCharge(LivingEntity e){
        // Lasts 120 ticks at amplifier 0, neither ambient nor showing particles, but with an icon.
        e.func_195064_c(new EffectInstance(LOTREffects.CHARGE, 120, 0, false, false, true));
    }

    private static boolean isRiding(LivingEntity e){
        return e.func_184187_bx() != null;
    }

    private static boolean isInRange(PlayerEntity player, LivingEntity e){
        return player.func_70032_d(e) <= 6F;
    }

    private static boolean isAlly(PlayerEntity player, LivingEntity e){
        return EntityFactionHelper.isAllies(player, e);
    }
}
