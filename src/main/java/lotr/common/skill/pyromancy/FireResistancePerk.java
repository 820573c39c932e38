/*
 * Pyromancy perk checked on every tick that keeps the player protected from fire while they are
 * burning.
 */
package lotr.common.skill.pyromancy;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class FireResistancePerk extends SpecialityPerk implements IPassivePerk {

    public FireResistancePerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    /**
     * Fire resistance lasts 40 ticks and is reapplied on each tick the player burns, so it runs
     * out about two seconds after the flames stop. Amplifier is 0, and both flags are false, so
     * the effect is not ambient and shows no particles.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // A burning player resists the fire.
        if (player.func_70027_ad()) player.func_195064_c(new EffectInstance(Effects.field_76426_n, 40, 0, false, false));
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TICK;
    }
}
