/*
 * Beneficial effect with no modifiers of its own that keeps UncatchablePerk.EVADED_CREATURES in
 * step with it: one hook records the entity with 0, the other removes it.
 */
package lotr.common.effect;

import lotr.common.skill.hunting.UncatchablePerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class HunterSenseEffect extends Effect {
    public HunterSenseEffect() {
        super(EffectType.BENEFICIAL, 0x0C9B4F);
        setRegistryName("lotr", "hunter_sense");
    }

    @Override
    public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeManager, int amplifier) {
        // Calling super first keeps the inherited attribute handling; putting 0 again resets any
        // earlier value for this entity.
        super.func_111185_a(entity, attributeManager, amplifier);
        UncatchablePerk.EVADED_CREATURES.put(entity, 0);
    }

    @Override
    public void func_111187_a(LivingEntity entity, AttributeModifierManager attributeManager, int amplifier) {
        super.func_111187_a(entity, attributeManager, amplifier);
        // Removing the entity here stops EVADED_CREATURES from holding entities the effect no
        // longer covers.
        UncatchablePerk.EVADED_CREATURES.remove(entity);
    }
}
