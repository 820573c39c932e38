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
    }

    public double func_111110_b() {
        return defaultValue;
    }

    public double func_111109_a(double value) {
        return Math.max(min, Math.min(max, value));
    }

    public String func_233754_c_() {
        return name;
    }
}
