/*
 * Passive perk that reacts to a LivingHurtEvent by halving the damage when the player has the
 * effect Effects.field_76436_u and the source is DamageSource.field_76376_m. getAffectionType ties
 * it to the ON_TAKING_DAMAGE trigger.
 */
package lotr.common.skill.toxicology;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

/**
 * Passive perk reporting ON_TAKING_DAMAGE as its trigger.
 */
public class MithridatismPerk extends SpecialityPerk implements IPassivePerk {
   public MithridatismPerk(String name, int previousPerkId, int expCost, int id) {
      super(name, previousPerkId, expCost, id);
   }

   /**
    * Other event types pass through untouched, and the instanceof test runs first so the casts
    * after it cannot fail. With both conditions met, an incoming amount of 6.0 is set to 3.0.
    */
   public void apply(Event event, PlayerEntity player) {
       // Poison hurts the player half as much.
       if (event instanceof LivingHurtEvent && player.func_70644_a(Effects.field_76436_u) && ((LivingHurtEvent) event).getSource() == DamageSource.field_76376_m) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.5F);
   }

   public PassiveEffectType getAffectionType() {
      return PassiveEffectType.ON_TAKING_DAMAGE;
   }
}
