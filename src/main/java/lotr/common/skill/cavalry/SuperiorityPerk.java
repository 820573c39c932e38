package lotr.common.skill.cavalry;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Speciality perk tagged ON_SHOT_OR_ATTACK, so it is grouped for both ranged and melee hits.
 */
public class SuperiorityPerk extends SpecialityPerk implements IPassivePerk {
    public SuperiorityPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // From the saddle, hits on a target on foot are 15% stronger.
        if (event instanceof LivingHurtEvent && player.func_184187_bx() != null && ((LivingHurtEvent) event).getEntityLiving().func_184187_bx() == null) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.15F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
