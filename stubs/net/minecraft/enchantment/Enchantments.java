// Stand-in for Minecraft's vanilla enchantment holder; each is in the built-in enchantment registry.
package net.minecraft.enchantment;

/**
 * Only five of Minecraft's enchantments are defined here.
 */
public class Enchantments {
    private static Enchantment of(String name) {
        Enchantment e = new Enchantment();
        e.setRegistryName("minecraft", name);
        return net.minecraft.util.registry.Registry.func_218322_a(net.minecraft.util.registry.Registry.field_212628_q, e.getRegistryName(), e);
    }

    public static final Enchantment field_185312_x = of("infinity");
    public static final Enchantment field_185305_q = of("efficiency");
    public static final Enchantment field_185307_s = of("unbreaking");
    public static final Enchantment field_222193_H = of("quick_charge");
    public static final Enchantment field_222192_G = of("multishot");
}
