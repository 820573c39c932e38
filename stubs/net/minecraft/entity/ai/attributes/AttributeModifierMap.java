// Stand-in for Minecraft's default attribute values of an entity type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub keeps only a default value per attribute, and getDefaults gives null for a missing
 * one, where Minecraft's lookups throw.
 */
public class AttributeModifierMap {
    private final Map<Attribute, Double> defaults;

    AttributeModifierMap(Map<Attribute, Double> defaults) {
        this.defaults = defaults;
    }

    public Map<Attribute, Double> getDefaults() {
        return defaults;
    }

    public static MutableAttribute func_233803_a_() {
        return new MutableAttribute();
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> defaults = new HashMap<>();

        public MutableAttribute func_233814_a_(Attribute attribute) {
            defaults.put(attribute, attribute.func_111110_b());
            return this;
        }

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            defaults.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(new HashMap<>(defaults));
        }
    }
}
