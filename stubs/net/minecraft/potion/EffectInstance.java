// Stand-in for Minecraft's active effect: an effect with its remaining duration and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance implements Comparable<EffectInstance> {
    private final Effect effect;
    public int field_76460_b;
    private int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public EffectInstance(Effect effect) {
        this(effect, 0, 0);
    }

    public EffectInstance(Effect effect, int duration) {
        this(effect, duration, 0);
    }

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(effect, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.field_76460_b = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public Effect func_188419_a() {
        return effect;
    }

    public int func_76459_b() {
        return field_76460_b;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public boolean func_82720_e() {
        return ambient;
    }

    public boolean func_188418_e() {
        return showParticles;
    }

    public boolean func_205348_f() {
        return showIcon;
    }

    /** Merges a new instance of the same effect: a stronger one replaces it, a longer one of the same strength extends it. */
    public boolean func_199308_a(EffectInstance other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            field_76460_b = other.field_76460_b;
            return true;
        }
        if (other.amplifier == amplifier && other.field_76460_b > field_76460_b) {
            field_76460_b = other.field_76460_b;
            return true;
        }
        return false;
    }

    /** Ticks the instance: runs the effect when ready and counts the duration down; false once it has run out. */
    public boolean func_76455_a(LivingEntity entity, Runnable onUpdate) {
        if (field_76460_b > 0) {
            if (effect.func_76397_a(field_76460_b, amplifier)) effect.func_76394_a(entity, amplifier);
            field_76460_b--;
        }
        return field_76460_b > 0;
    }

    @Override
    public int compareTo(EffectInstance o) {
        // Orders by duration only; Minecraft's order also weighs other fields.
        return Integer.compare(field_76460_b, o.field_76460_b);
    }
}
