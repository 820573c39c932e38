/*
 * Retaliation perk that makes the player's shots and melee blows stronger when their own health is
 * low.
 */
package lotr.common.skill.retaliation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class UnflexibilityPerk extends SpecialityPerk implements IPassivePerk {

    public UnflexibilityPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * Only the hurt event's amount changes. Example: at 9 of 20 health, 9 is below 10, so 5 damage
     * becomes 6. At exactly half health, nothing changes.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Below half health the player hits 20% harder.
        if (event instanceof LivingHurtEvent && player.func_110143_aJ() < player.func_110138_aP() / 2) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.2F);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }
}
