// Stand-in for Minecraft's vanilla effect holder.
package net.minecraft.potion;

/**
 * Builds each listed effect as a bare Effect with colour 0 and no attribute modifiers, so speed,
 * slowness, strength, weakness, absorption and luck change no attribute here, unlike Minecraft's
 * effects.
 */
public class Effects {
    private static Effect of(String name, EffectType type) {
        return new Effect(type, 0).setRegistryName("minecraft", name);
    }

    public static final Effect field_76424_c = of("speed", EffectType.BENEFICIAL);
    public static final Effect field_76421_d = of("slowness", EffectType.HARMFUL);
    public static final Effect field_76420_g = of("strength", EffectType.BENEFICIAL);
    public static final Effect field_76432_h = of("instant_health", EffectType.BENEFICIAL);
    public static final Effect field_76430_j = of("jump_boost", EffectType.BENEFICIAL);
    public static final Effect field_76431_k = of("nausea", EffectType.HARMFUL);
    public static final Effect field_76428_l = of("regeneration", EffectType.BENEFICIAL);
    public static final Effect field_76429_m = of("resistance", EffectType.BENEFICIAL);
    public static final Effect field_76426_n = of("fire_resistance", EffectType.BENEFICIAL);
    public static final Effect field_76441_p = of("invisibility", EffectType.BENEFICIAL);
    public static final Effect field_205136_C = of("conduit_power", EffectType.BENEFICIAL);
    public static final Effect field_76440_q = of("blindness", EffectType.HARMFUL);
    public static final Effect field_76439_r = of("night_vision", EffectType.BENEFICIAL);
    public static final Effect field_76438_s = of("hunger", EffectType.HARMFUL);
    public static final Effect field_76437_t = of("weakness", EffectType.HARMFUL);
    public static final Effect field_76436_u = of("poison", EffectType.HARMFUL);
    public static final Effect field_82731_v = of("wither", EffectType.HARMFUL);
    public static final Effect field_76444_x = of("absorption", EffectType.BENEFICIAL);
    public static final Effect field_188425_z = of("luck", EffectType.BENEFICIAL);
    public static final Effect field_188423_x = of("glowing", EffectType.NEUTRAL);
    public static final Effect field_76433_i = of("field_76433_i", EffectType.NEUTRAL);
}
