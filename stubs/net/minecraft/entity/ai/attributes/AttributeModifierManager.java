// Stand-in for Minecraft's per-entity attribute map; an attribute is added the first time it is asked for.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierManager {
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
        // The game gives null for attributes the type lacks.
        return instances.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    public double func_233790_b_(Attribute attribute) {
        return func_233779_a_(attribute).func_111126_e();
    }
}
