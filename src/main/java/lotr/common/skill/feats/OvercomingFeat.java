/*
 * Adds 10% to the player's outgoing damage when the target's current health is at least the
 * player's own.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;

public class OvercomingFeat extends Feat implements IPassivePerk {

    public OvercomingFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // Ties count: at 20 against 20 the bonus applies, and 10 damage becomes 11.
        if(event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getEntityLiving().func_110143_aJ() >= player.func_110143_aJ())
            ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.1F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
