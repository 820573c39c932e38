package lotr.common.skill.enchants;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.eventbus.api.Event;
import java.util.stream.Collectors;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passive perk dispatched on critical attacks; apply uses the two helpers below.
 */
public class CondemnationPerk extends SpecialityPerk implements IPassivePerk {

    public CondemnationPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // A critical hit on a player lengthens each of the target's effects that the helper lets
        // through, the ones that are not beneficial, by 2 seconds.
        if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity target = (PlayerEntity) ((LivingHurtEvent) event).getEntityLiving();
            target.func_70651_bq().stream().filter(CondemnationPerk::isNotInstant).collect(Collectors.toList()).forEach(eff -> extendEffect(target, eff));
        }
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_CRITICAL_ATTACK;
    }

    /**
     * Removes the effect before re-adding it so the new instance replaces it rather than merging.
     * Duration grows by 40 ticks, for example 100 becomes 140. Amplifier and flags are kept.
     */
    private static void extendEffect(PlayerEntity player, EffectInstance eff) {
        player.func_195063_d(eff.func_188419_a());
        player.func_195064_c(new EffectInstance(eff.func_188419_a(), eff.func_76459_b() + 40, eff.func_76458_c(), eff.func_82720_e(), eff.func_188418_e(), eff.func_205348_f()));
    }

    /**
     * True when the effect type is not instant. Extending the duration of an instant effect would
     * mean nothing.
     */
    private static boolean isNotInstant(EffectInstance eff) {
        return !eff.func_188419_a().func_188408_i();
    }
}
