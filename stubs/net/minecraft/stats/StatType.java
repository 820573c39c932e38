// Stand-in for Minecraft's statistic type.
package net.minecraft.stats;

public class StatType<T> {
    /** get: the statistic of this type for the value. */
    public Stat<T> func_199076_b(T value) {
        return new Stat<>(this, value);
    }
}
