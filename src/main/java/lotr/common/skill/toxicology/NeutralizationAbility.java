/*
 * Faction ability that removes three specific effects from an ally in sight or from the player. It
 * reports success only when at least one effect was removed, and skill 1803 adds a follow-up
 * effect in that case.
 */
package lotr.common.skill.toxicology;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import lotr.common.fac.EntityFactionHelper;
import lotr.common.skill.FactionAbility;
import lotr.common.skill.SkillsRegistry;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class NeutralizationAbility extends FactionAbility {
   public NeutralizationAbility(String name, int previousPerkId, int expCost, int id) {
      // Passes the arguments to FactionAbility in reversed order (id, expCost, previousPerkId,
      // name), unlike this constructor's own parameter order.
      super(id, expCost, previousPerkId, name);
   }

   /**
    * Costs three fervor less than the FactionAbility value, so a base of 10 gives 7.
    */
   public int getFervorRequired(PlayerEntity player) {
      return super.getFervorRequired(player) - 3;
   }

   public boolean use(PlayerEntity player) {
      // The ally in sight within 5 blocks, otherwise the player, is cleared of poisons; the use
      // counts only when something was removed.
      LivingEntity target = LOTRUtil.rayTraceEntity(player, 5F);
      LivingEntity finalTarget = target != null && EntityFactionHelper.isAllies(player, target) ? target : player;
      // Counter for removals; it is an AtomicInteger because the lambda below cannot reassign a
      // plain local int.
      AtomicInteger removedEffects = new AtomicInteger();
      // The effects are copied into a new list before the stream runs, so removeEffect changes the
      // target without touching the collection being iterated.
      new ArrayList<>(finalTarget.func_70651_bq()).stream().map(EffectInstance::func_188419_a).filter(NeutralizationAbility::isNeutralizable).forEach(effect -> removeEffect(finalTarget, removedEffects, effect));
      // Reversibility (skill 1803): the poison cleared turns to healing.
      if (removedEffects.get() > 0 && SkillsRegistry.hasSkill(player, 1803)) finalTarget.func_195064_c(new EffectInstance(Effects.field_76428_l, 100));
      return removedEffects.get() > 0;
   }

   private static void removeEffect(LivingEntity finalTarget, AtomicInteger removedEffects, Effect effect) {
      finalTarget.func_195063_d(effect);
      removedEffects.getAndIncrement();
   }

   /**
    * Only field_76436_u, field_82731_v and field_76431_k match; every other effect stays on the
    * target.
    */
   private static boolean isNeutralizable(Effect effect) {
      return effect.getEffect() == Effects.field_76436_u || effect.getEffect() == Effects.field_82731_v || effect.getEffect() == Effects.field_76431_k;
   }
}
