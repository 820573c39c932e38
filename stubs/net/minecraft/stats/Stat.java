// Stand-in for Minecraft's statistic: a type and the value it counts.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stat && ((Stat<?>) o).type == type && ((Stat<?>) o).value == value;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(type) * 31 + System.identityHashCode(value);
    }
}
