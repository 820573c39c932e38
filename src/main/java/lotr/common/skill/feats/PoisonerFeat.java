/*
 * Poisons the target of the player's attack when the main-hand item carries grease data with hits
 * left.
 */
package lotr.common.skill.feats;

import lotr.common.skill.Feat;
import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;

public class PoisonerFeat extends Feat implements IPassivePerk {

    public PoisonerFeat(String name, int requiredPerkId, int id) {
        super(name, requiredPerkId, id);
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
        // The checks run in order: the item must have a tag, the tag must hold greaseType, and
        // greaseHits must be above zero; the target then gets poison at level II for 40 ticks.
        if(event instanceof LivingHurtEvent && player.func_184614_ca().func_77942_o() && player.func_184614_ca().func_196082_o().func_74764_b("greaseType") && player.func_184614_ca().func_196082_o().func_74762_e("greaseHits") > 0)
            ((LivingHurtEvent) event).getEntityLiving().func_195064_c(new EffectInstance(Effects.field_76436_u, 40, 1));
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_ATTACK;
    }
}
