// Stand-in for Minecraft's attribute holder with the game's default values.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    private static Attribute of(String name, double def, double min, double max) {
        Attribute a = new Attribute("attribute.name." + name, def, min, max);
        a.setRegistryName("minecraft", name);
        return a;
    }

    public static final Attribute field_233818_a_ = of("generic.max_health", 20.0, 1.0, 1024.0);
    public static final Attribute field_233819_b_ = of("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final Attribute field_233820_c_ = of("generic.knockback_resistance", 0.0, 0.0, 1.0);
    /**
     * Minecraft's default movement speed is 0.7, not 0.1.
     */
    public static final Attribute field_233821_d_ = of("generic.movement_speed", 0.1, 0.0, 1024.0);
    public static final Attribute field_233822_e_ = of("generic.flying_speed", 0.4, 0.0, 1024.0);
    /**
     * Minecraft's default attack damage is 2.0, not 1.0.
     */
    public static final Attribute field_233823_f_ = of("generic.attack_damage", 1.0, 0.0, 2048.0);
    public static final Attribute field_233824_g_ = of("generic.attack_knockback", 0.0, 0.0, 5.0);
    public static final Attribute field_233825_h_ = of("generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final Attribute field_233826_i_ = of("generic.armor", 0.0, 0.0, 30.0);
    public static final Attribute field_233827_j_ = of("generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final Attribute field_233830_m_ = of("horse.jump_strength", 0.7, 0.0, 2.0);
    public static final Attribute field_233828_k_ = of("generic.luck", 0.0, -1024.0, 1024.0);
}
