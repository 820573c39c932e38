/*
 * On a critical hit, searches living entities within 5 blocks of the attacker. It keeps those that
 * are not the attacker, are within range, are allied to the attacker and lack perk 140. Each of
 * them is then rewarded: players gain 2 fervor and 100 ticks of the mod's swiftness effect.
 * Non-player allies pass the filters, but grantSwiftness gives them nothing.
 */
package lotr.common.skill.feats;

import lotr.common.data.LOTRLevelData;
import lotr.common.fac.EntityFactionHelper;
import lotr.common.init.LOTREffects;
import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.eventbus.api.Event;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Passive feat dispatched on critical attacks.
 */
public class CommanderFeat extends Feat implements IPassivePerk {

    public CommanderFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    /**
     * The filters run in order, so the identity and distance checks come before the faction lookup
     * and the perk lookup.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // A critical hit rallies allies within 5 blocks who lack inspiration of their own.
        player.field_70170_p.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(5)).stream()
            .filter(e -> isOtherEntity(player, e)).filter(e -> isWithinRange(player, e)).filter(e -> isAlly(player, e)).filter(CommanderFeat::lacksPerk)
            .forEach(CommanderFeat::grantSwiftness);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_CRITICAL_ATTACK;
    }

    /**
     * An allied player gains 2 fervor and swiftness for 5 seconds.
     */
    private static void grantSwiftness(LivingEntity e) {
        if(e instanceof PlayerEntity) {
            LOTRLevelData.getSidedData((PlayerEntity) e).getCombatData().addFervor(2);
            e.func_195064_c(new EffectInstance(LOTREffects.SWIFTNESS, 100));
        }
    }

    private static boolean lacksPerk(LivingEntity e) {
        // Any entity that is not a player passes; a player passes only if 140 is absent from their
        // perk ids.
        return !(e instanceof PlayerEntity) || !ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) e).getCombatData().getPerkIds(), 140);
    }

    private static boolean isOtherEntity(PlayerEntity player, LivingEntity e) {
        return e != player;
    }

    private static boolean isWithinRange(PlayerEntity player, LivingEntity e) {
        // The corners of the box reach beyond 5 blocks, so this trims the search to a sphere.
        return player.func_70032_d(e) <= 5;
    }

    private static boolean isAlly(PlayerEntity player, LivingEntity e) {
        return EntityFactionHelper.isAllies(player, e);
    }
}
