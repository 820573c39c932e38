/*
 * Passive perk that halves the fall damage the player takes. apply matches the hurt event's source
 * by identity against one static DamageSource, so every other source passes through unchanged.
 */
package lotr.common.skill.dexterity;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraft.util.DamageSource;

@Mod.EventBusSubscriber
public class FeatherFallPerk extends SpecialityPerk implements IPassivePerk {

    public FeatherFallPerk(String name, int previousPerkId, int expCost, int id) {
        super(name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.ON_TAKING_DAMAGE;
    }

    /**
     * Reference equality is enough here because the compared source is a static DamageSource
     * field. For example, 7 damage becomes 3.5.
     */
    @Override
    public void apply(Event event, PlayerEntity player) {
        // Fall damage is halved.
        if (event instanceof LivingHurtEvent && ((LivingHurtEvent) event).getSource() == DamageSource.field_76379_h) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 0.5F);
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
    }

}
