// Stand-in for Minecraft's integer range block state property.
package net.minecraft.state;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min, max;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        this.min = min;
        this.max = max;
    }

    /**
     * Unchecked; Minecraft rejects a negative min or max not above min.
     */
    public static IntegerProperty func_177719_a(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> func_177700_c() {
        return IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList());
    }
}
