// Stand-in for Minecraft's attribute modifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;
import java.util.function.Supplier;

/**
 * Minecraft compares modifiers by UUID alone, but this stub defines no equals or hashCode.
 */
public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final UUID id;
    private final Supplier<String> name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this(id, () -> name, amount, operation);
    }

    public AttributeModifier(UUID id, Supplier<String> name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public UUID func_111167_a() {
        return id;
    }

    public String func_111166_b() {
        return name.get();
    }

    public double func_111164_d() {
        return amount;
    }

    public Operation func_220375_c() {
        return operation;
    }
}
