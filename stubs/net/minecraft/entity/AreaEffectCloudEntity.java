// Stand-in for Minecraft's lingering effect cloud: radius, duration, colour and the effects it gives to the living entities in it.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class AreaEffectCloudEntity extends Entity {
    private float radius = 3.0F;
    private int duration = 600;
    private int color;
    private final List<EffectInstance> effects = new ArrayList<>();

    public AreaEffectCloudEntity(EntityType<? extends AreaEffectCloudEntity> type, World world) {
        super(type, world);
    }

    private net.minecraft.particles.IParticleData particle;

    public void func_195059_a(net.minecraft.particles.IParticleData particle) {
        this.particle = particle;
    }

    public net.minecraft.particles.IParticleData func_195058_l() {
        return particle;
    }

    public void func_184483_a(float radius) {
        this.radius = radius;
    }

    public float func_184490_j() {
        return radius;
    }

    public void func_184486_b(int duration) {
        this.duration = duration;
    }

    public int func_184489_o() {
        return duration;
    }

    public void func_184496_a(EffectInstance effect) {
        effects.add(effect);
    }

    public List<EffectInstance> getEffects() {
        return effects;
    }

    public void func_184482_a(int color) {
        this.color = color;
    }

    /** The cloud's box: its radius around it, half a block high. */
    @Override
    public net.minecraft.util.math.AxisAlignedBB func_174813_aQ() {
        return new net.minecraft.util.math.AxisAlignedBB(func_226277_ct_() - radius, func_226278_cu_(), func_226281_cx_() - radius, func_226277_ct_() + radius, func_226278_cu_() + 0.5D, func_226281_cx_() + radius);
    }

    private final Map<LivingEntity, Integer> affectedUntil = new HashMap<>();

    /**
     * On the server the cloud waits 20 ticks, then every 5 ticks gives a copy of each of its effects to
     * each living entity in its box within its radius across, once in 20 ticks for each; it ends when
     * its duration has passed after the wait.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.func_201670_d()) return;
        if (field_70173_aa >= 20 + duration) {
            func_70106_y();
            return;
        }
        if (field_70173_aa < 20 || field_70173_aa % 5 != 0) return;
        affectedUntil.values().removeIf(until -> field_70173_aa >= until);
        for (LivingEntity entity : field_70170_p.func_217357_a(LivingEntity.class, func_174813_aQ())) {
            double dx = entity.func_226277_ct_() - func_226277_ct_(), dz = entity.func_226281_cx_() - func_226281_cx_();
            // Every living entity in range counts here, unlike Minecraft, which skips those
            // potions cannot hit.
            if (effects.isEmpty() || affectedUntil.containsKey(entity) || dx * dx + dz * dz > radius * radius) continue;
            affectedUntil.put(entity, field_70173_aa + 20);
            // Instant effects are added as lasting ones here, unlike Minecraft, which applies them
            // at once.
            for (EffectInstance effect : effects) entity.func_195064_c(new EffectInstance(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c()));
        }
    }
}
