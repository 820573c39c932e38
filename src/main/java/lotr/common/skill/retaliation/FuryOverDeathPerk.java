/*
 * Retaliation perk fired before death or at death's door. It finds the entity credited with the
 * damage or death and strikes it, with the player as the source, for twice the player's attack
 * damage attribute value.
 */
package lotr.common.skill.retaliation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class FuryOverDeathPerk extends SpecialityPerk implements IPassivePerk {

    public FuryOverDeathPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // Falling, the player strikes the attacker back with twice their attack damage.
        Entity attacker = event instanceof LivingDamageEvent ? ((LivingDamageEvent) event).getSource().func_76346_g() : event instanceof LivingDeathEvent ? ((LivingDeathEvent) event).getSource().func_76346_g() : null;
        // Only a living attacker other than the player is struck, so environmental damage,
        // self-harm and non-living sources do nothing. The credited entity is the true source,
        // such as a projectile's shooter. Example: attack damage 5 deals 10.
        if (attacker instanceof LivingEntity && attacker != player) attacker.func_70097_a(DamageSource.func_76365_a(player), 2 * (float) player.func_110148_a(Attributes.field_233823_f_).func_111126_e());
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.BEFORE_DEATH_OR_DEATHDOOR;
    }
}
