// Stand-in for Minecraft's byte array NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayNBT implements INBT {
    private final byte[] value;

    public ByteArrayNBT(byte[] value) {
        // Copies the array in and out, unlike Minecraft, which shares the caller's array.
        this.value = value.clone();
    }

    public byte[] func_150292_c() {
        return value.clone();
    }

    @Override
    public byte func_74732_a() {
        return 7;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(value.length);
        out.write(value);
    }

    @Override
    public INBT func_74737_b() {
        return new ByteArrayNBT(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArrayNBT b && Arrays.equals(b.value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }
}
