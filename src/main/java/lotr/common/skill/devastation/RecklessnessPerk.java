/*
 * Passive perk that raises the damage of the player's shots and attacks by a fixed factor. Its
 * type is ON_SHOT_OR_ATTACK, and apply scales only LivingHurtEvent amounts, leaving any other
 * event alone.
 */
package lotr.common.skill.devastation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class RecklessnessPerk extends SpecialityPerk implements IPassivePerk {

    public RecklessnessPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_SHOT_OR_ATTACK;
    }

    /**
     * For example, 10 damage becomes 11.5. The result stays a float with no rounding or cap.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Shots and blows land 15% harder; the cost is the doubled fervor loss when hit.
        if (event instanceof LivingHurtEvent) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.15F);
    }
}
