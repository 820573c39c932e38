package lotr.common.skill.toxicology;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive perk reporting ON_TAKING_DAMAGE as its trigger; apply does nothing, so the perk has no
 * effect when that event fires.
 */
public class MithridatismPerk extends SpecialityPerk implements IPassivePerk {
   public MithridatismPerk(String name, int previousPerkId, int expCost, int id) {
      super(name, previousPerkId, expCost, id);
   }

   public void apply(Event event, PlayerEntity player) {
   }

   public PassiveEffectType getAffectionType() {
      return PassiveEffectType.ON_TAKING_DAMAGE;
   }
}
