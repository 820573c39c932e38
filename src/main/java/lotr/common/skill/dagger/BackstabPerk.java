package lotr.common.skill.dagger;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraft.entity.LivingEntity;
import lotr.common.util.LOTRUtil;

/**
 * Dagger perk tagged CALCULATE_IS_CRIT_AS_ATTACKER, grouped for the attacker's critical-hit
 * decision.
 */
public class BackstabPerk extends WeaponPerk implements IPassivePerk {
    public BackstabPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DAGGER, name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // A dagger blow from behind the target, outside its 90-degree front on either side, is critical.
        if (event instanceof CriticalHitEvent && getType().isApplicable(player) && ((CriticalHitEvent) event).getTarget() instanceof LivingEntity && !LOTRUtil.isInSector(player, (LivingEntity) ((CriticalHitEvent) event).getTarget(), 90)) event.setResult(Event.Result.ALLOW);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
    }
}
