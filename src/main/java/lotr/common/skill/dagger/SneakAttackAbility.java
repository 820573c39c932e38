package lotr.common.skill.dagger;

import lotr.common.init.LOTREffects;
import lotr.common.skill.WeaponAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/**
 * Superclass arguments run id, cost, previous perk, name, the reverse of this constructor.
 */
public class SneakAttackAbility extends WeaponAbility {

    public SneakAttackAbility(String name, int previousPerkId, int expCost, int id) {
        super(id, expCost, previousPerkId, name);
    }

    @Override
    public boolean use(PlayerEntity player) {
        // The player slips out of sight for 5 seconds, and the blow struck meanwhile is critical.
        player.func_195064_c(new EffectInstance(Effects.field_76441_p, 100));
        player.func_195064_c(new EffectInstance(LOTREffects.CRIT, 100, 0, false, false, true));
        return true;
    }
}
