// Stand-in for Minecraft's int array NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntArrayNBT implements INBT {
    private final int[] value;

    public IntArrayNBT(int[] value) {
        // Copies the array when built and when read, unlike Minecraft, which shares the caller's
        // array.
        this.value = value.clone();
    }

    public int[] func_150302_c() {
        return value.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT a && java.util.Arrays.equals(a.value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(value);
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }

    @Override
    public INBT func_74737_b() {
        return new IntArrayNBT(value);
    }
}
