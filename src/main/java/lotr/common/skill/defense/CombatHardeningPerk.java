/*
 * Passive defensive perk that scales down incoming damage by a constant factor when the damage
 * source passes two checks. Its type is ON_TAKING_DAMAGE, and apply acts only on LivingHurtEvent
 * and leaves any other event untouched.
 */
package lotr.common.skill.defense;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraft.entity.LivingEntity;

public class CombatHardeningPerk extends SpecialityPerk implements IPassivePerk {

    public CombatHardeningPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }

    /**
     * The source's func_76346_g must be a LivingEntity and its func_76352_a must be false; then,
     * for example, 10 damage becomes 9. The amount is multiplied rather than reduced by a flat
     * value, so zero stays zero, and other multiplying factors give the same result in any order.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Melee blows from living attackers are cut by 10%.
        if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getSource().func_76346_g() instanceof LivingEntity && !((LivingHurtEvent) event).getSource().func_76352_a()) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.9F);
    }
}
