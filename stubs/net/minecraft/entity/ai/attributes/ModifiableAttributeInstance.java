// Stand-in for Minecraft's attribute value: base value plus modifiers, computed as the game does.
package net.minecraft.entity.ai.attributes;

import java.util.*;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> persistent = new HashSet<>();

    /**
     * The callback is ignored, whereas Minecraft calls it whenever the base value or modifiers
     * change.
     */
    public ModifiableAttributeInstance(Attribute attribute, java.util.function.Consumer<ModifiableAttributeInstance> onChange) {
        this(attribute);
    }

    public ModifiableAttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.base = attribute.func_111110_b();
    }

    public Attribute func_111123_a() {
        return attribute;
    }

    public double func_111125_b() {
        return base;
    }

    public void func_111128_a(double value) {
        base = value;
    }

    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    public boolean func_180374_a(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.func_111167_a());
    }

    public Set<AttributeModifier> func_225505_c_() {
        return new LinkedHashSet<>(modifiers.values());
    }

    /** applyNonPersistentModifier */
    public void func_233767_b_(AttributeModifier modifier) {
        add(modifier);
    }

    /** applyPersistentModifier */
    public void func_233769_c_(AttributeModifier modifier) {
        add(modifier);
        persistent.add(modifier.func_111167_a());
    }

    private void add(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.func_111167_a(), modifier);
    }

    public void func_111124_b(AttributeModifier modifier) {
        func_188479_b(modifier.func_111167_a());
    }

    public void func_188479_b(UUID id) {
        modifiers.remove(id);
        persistent.remove(id);
    }

    public double func_111126_e() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) value += m.func_111164_d();
        double result = value;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.func_111164_d();
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + m.func_111164_d();
        return attribute.func_111109_a(result);
    }
}
