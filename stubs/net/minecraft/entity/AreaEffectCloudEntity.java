// Stand-in for Minecraft's lingering effect cloud: radius, duration, colour and the effects it gives.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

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
}
