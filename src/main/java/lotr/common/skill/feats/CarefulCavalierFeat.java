/*
 * Each tick, gives a living mount the player is riding a short resistance effect, so the buff
 * lasts only while the player stays mounted.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/**
 * Passive feat dispatched every tick.
 */
public class CarefulCavalierFeat extends Feat implements IPassivePerk {

    public CarefulCavalierFeat(String name, int previousPerkId, int id) {
        super(name, previousPerkId, id);

    }

    /**
     * Each tick reapplies 40 ticks, 2 seconds, at level I, not ambient and without particles;
     * after dismounting, the last copy runs out within 2 seconds.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // The ridden mount is kept in resistance.
        if (player.func_184187_bx() instanceof LivingEntity) ((LivingEntity) player.func_184187_bx()).func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 0, false, false));
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TICK;
    }
}
