/*
 * Raises the player's outgoing damage by 15% when getEnemiesNearby counts two or more enemy
 * players, and any other code may call that static count.
 */
package lotr.common.skill.feats;

import java.util.List;
import java.util.stream.Collectors;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passive feat for shots or attacks. getEnemiesNearby is public and
 * static, so it can be called from outside.
 */
public class DesperateFeat extends Feat implements IPassivePerk {

    public DesperateFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);
    }

    /**
     * Greater than 1 means at least two enemies; 10 damage becomes 11.5.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Against more than one enemy player the player hits 15% harder.
        if (event instanceof LivingHurtEvent && getEnemiesNearby(player) > 1) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.15F);
    }

    /**
     * Collects the other players in a 32-block cube around the player that the player can see and
     * that lie within 16 blocks. If any of them shares the player's fellowship, the count is 0;
     * otherwise it is the number found. For example, three visible strangers give 3, but adding
     * one fellowship member gives 0.
     */
    public static int getEnemiesNearby(PlayerEntity player) {
        int enemiesNearby = 0;
        List<PlayerEntity> creaturesNearby = player.field_70170_p.func_217357_a(PlayerEntity.class,
            new AxisAlignedBB(player.func_226277_ct_() + 16, player.func_226278_cu_() + 16, player.func_226281_cx_() + 16, player.func_226277_ct_() - 16, player.func_226278_cu_() - 16, player.func_226281_cx_() - 16)
        ).stream().filter(player::func_70685_l).filter(e -> e != player).filter(e -> player.func_70032_d(e) <= 16).collect(Collectors.toList());
        // A single fellow in range cancels the bonus, however many strangers there are.
        if(creaturesNearby.stream().anyMatch(e -> EntityFactionHelper.isSameFellowship(player, e))) return 0;
        // After the early return no fellow is left, so this filter keeps every entry.
        enemiesNearby += creaturesNearby.stream().filter(e -> !EntityFactionHelper.isSameFellowship(player, e)).count();
        return enemiesNearby;
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
