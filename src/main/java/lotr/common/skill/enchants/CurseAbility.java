/*
 * Offers two casts of one curse. The primary cast takes the living entity a ray trace finds within
 * 5 blocks and curses it at power 6. The alternate cast gathers every living entity other than the
 * caster within 5 blocks and curses each one at power 4. The shared curseEntity helper decides
 * what happens to each target. Allies of the caster are healed by the power. Targets whose full
 * armour set is one of two champion materials, and whose material accepts effects, are skipped.
 * Anyone else takes the power as damage.
 */
package lotr.common.skill.enchants;

import java.util.List;

import lotr.common.data.LOTRLevelData;
import lotr.common.event.CombatEventHandler;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRMaterial;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSauronEyePacket;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.Spell;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;

/**
 * Spell with an alternate cast: the creature in sight, or everyone around the caster.
 */
public class CurseAbility extends Spell implements IHasAltCast{

    public CurseAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public int getFervorRequired(PlayerEntity player) {
        return super.getFervorRequired(player);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // With no living entity within 5 blocks along the look ray, the cast returns false and
        // nothing is cursed.
        LivingEntity target = LOTRUtil.rayTraceEntity(player, 5F);
        if (target == null) return false;
        curseEntity(player, 6F, false, false, target);
        return true;
    }

    @Override
    public boolean useAlt(PlayerEntity player) {
        // Growing the box by 5 on each side gives a cube, so the distance filter trims its corners
        // to a sphere of radius 5; excluding the caster keeps the curse off the one who cast it.
        List<LivingEntity> targets = player.field_70170_p.func_175647_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(5D), e -> isNotCaster(player, e) && isWithinRange(player, e));
        targets.forEach(e -> curseEntity(player, 4F, false, false, e));
        // This is true when at least one target was found, even if every target was then skipped
        // for its champion armour.
        return !targets.isEmpty();
    }

    /**
     * The ally test runs first, so an ally is healed even in champion armour; at power 4, an ally
     * gains 4 health and an enemy takes 4 damage.
     */
    private static void curseEntity(PlayerEntity player, float power, boolean dolGuldurSetBonus, boolean eyeRing, LivingEntity e) {
        if(EntityFactionHelper.isAllies(player, e)) {
            e.func_70691_i(power);
        } else if (CombatEventHandler.getFullSetLotrMaterial(e).canApplyEffectTo(e) && (CombatEventHandler.getFullSetLotrMaterial(e) == LOTRMaterial.ANGMAR_CHAMPION || CombatEventHandler.getFullSetLotrMaterial(e) == LOTRMaterial.GALADHRIM_CHAMPION)) {
            return;
        } else {
            // The follow-up steps run only when the damage call returns true, so a hit the target
            // ignores adds no further penalty.
            if(e.func_70097_a(DamageSource.func_76365_a(player).func_82726_p().func_76348_h(), power)) {
                // With the flag set, a player target's fervor drops by 4.
                if(dolGuldurSetBonus && e instanceof PlayerEntity) LOTRLevelData.getSidedData((PlayerEntity) e).getCombatData().addFervor(-4);
                if(eyeRing) {
                    if(e instanceof PlayerEntity) {
                        LOTRPacketHandler.sendTo(new SPacketSauronEyePacket(),(ServerPlayerEntity) e);
                    }
                    // Fear lasts 100 ticks, 5 seconds, and goes to any living target, while only
                    // player targets get the packet.
                    e.func_195064_c(new EffectInstance(LOTREffects.FEAR, 100));
                }
            }
        }
    }

    private static boolean isWithinRange(PlayerEntity player, LivingEntity e) {
        return player.func_70032_d(e) <= 5;
    }

    private static boolean isNotCaster(PlayerEntity player, LivingEntity e) {
        return e != player;
    }
}
