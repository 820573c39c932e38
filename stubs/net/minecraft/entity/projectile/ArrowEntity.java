// Stand-in for Minecraft's arrow entity: the effects it carries.
package net.minecraft.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    private final List<EffectInstance> effects = new ArrayList<>();

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) {
        super(type, world);
    }

    public ArrowEntity(World world, LivingEntity shooter) {
        super(EntityType.field_200790_d, shooter, world);
    }

    /** addEffect */
    public void func_184558_a(EffectInstance effect) {
        effects.add(effect);
    }

    public List<EffectInstance> getEffects() {
        return effects;
    }

    /** setPotionEffect: the effects of the potion on the stack. */
    public void func_184555_a(ItemStack stack) {
    }

    @Override
    protected void func_184548_a(LivingEntity living) {
        // The copies keep only the effect, duration and amplifier; Minecraft applies each custom
        // effect with its ambient and particle flags.
        for (EffectInstance e : effects) living.func_195064_c(new EffectInstance(e.func_188419_a(), e.func_76459_b(), e.func_76458_c()));
    }
}
