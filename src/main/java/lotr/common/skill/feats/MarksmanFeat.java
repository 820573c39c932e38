/*
 * Raises a shot's damage by 15% when the target is a player or a mob. The source's immediate
 * entity must be at or above the target's eye height.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;

public class MarksmanFeat extends Feat implements IPassivePerk {

    public MarksmanFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // A hitting entity at y 70 against a target whose eyes are at 69.6 passes the check, and
        // 10 damage becomes 11.5.
        if(((event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getEntityLiving() instanceof PlayerEntity)
                || ((LivingHurtEvent) event).getEntityLiving() instanceof MobEntity)
                && ((LivingHurtEvent) event).getSource().func_76364_f().func_226278_cu_() - ((LivingHurtEvent) event).getEntityLiving().func_226280_cw_() >= 0) {
            ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.15F);
        }
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT;
    }
}
