// Stand-in for Minecraft's attribute: a name with a default value and range.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String name;
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        BY_NAME.put(name, this);
    }

    private static final java.util.Map<String, Attribute> BY_NAME = new java.util.HashMap<>();

    /** The attribute of the translation name, as item modifiers save it. */
    public static Attribute byName(String name) {
        return BY_NAME.get(name);
    }

    public double func_111110_b() {
        return defaultValue;
    }

    public double func_111109_a(double value) {
        // NaN stays NaN here; the game turns it into the minimum.
        return Math.max(min, Math.min(max, value));
    }

    public String func_233754_c_() {
        return name;
    }
}
