// Stand-in for Minecraft's numeric NBT tags (byte, short, long, float, double); int has its own class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NumberNBT implements INBT {
    private final byte id;
    private final Number value;

    NumberNBT(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    static NumberNBT read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new NumberNBT(id, in.readByte());
            case 2 -> new NumberNBT(id, in.readShort());
            case 4 -> new NumberNBT(id, in.readLong());
            case 5 -> new NumberNBT(id, in.readFloat());
            case 6 -> new NumberNBT(id, in.readDouble());
            default -> throw new IOException("Unknown NBT tag id " + id);
        };
    }

    public Number value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumberNBT n && n.id == id && n.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Prints the bare number, while Minecraft adds a type suffix such as b, s, L, f or d.
        return value.toString();
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(value.byteValue());
            case 2 -> out.writeShort(value.shortValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }
}
