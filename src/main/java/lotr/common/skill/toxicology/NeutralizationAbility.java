package lotr.common.skill.toxicology;

import java.util.concurrent.atomic.AtomicInteger;

import lotr.common.skill.FactionAbility;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;

public class NeutralizationAbility extends FactionAbility {
   public NeutralizationAbility(String name, int previousPerkId, int expCost, int id) {
      super(id, expCost, previousPerkId, name);
   }

   public int getFervorRequired(PlayerEntity player) {
      // Three fervor less than the FactionAbility base requirement for the same player.
      return super.getFervorRequired(player) - 3;
   }

   public boolean use(PlayerEntity player) {
      // Always reports failure and changes nothing.
      return false;
   }

   private static void removeEffect(LivingEntity finalTarget, AtomicInteger removedEffects, Effect effect) {
      finalTarget.func_195063_d(effect);
      // Counts one removal per call, whether or not the target had the effect.
      removedEffects.getAndIncrement();
   }

   private static boolean isNeutralizable(Effect effect) {
      // Only these three effects count as neutralizable; any other effect is left alone.
      return effect.getEffect() == Effects.field_76436_u || effect.getEffect() == Effects.field_82731_v || effect.getEffect() == Effects.field_76431_k;
   }
}
