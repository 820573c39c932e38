// Stand-in for Minecraft's vanilla enchantment holder.
package net.minecraft.enchantment;

public class Enchantments {
    private static Enchantment of(String name) {
        Enchantment e = new Enchantment();
        e.setRegistryName("minecraft", name);
        return e;
    }

    public static final Enchantment field_185312_x = of("infinity");
    public static final Enchantment field_222193_H = of("quick_charge");
    public static final Enchantment field_222192_G = of("multishot");
}
