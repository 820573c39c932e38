// Stand-in for Minecraft's NBT tag: a value that writes itself to and reads itself from a data stream.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    byte func_74732_a();

    void func_74734_a(DataOutput out) throws IOException;

    INBT func_74737_b();

    /** Reads a tag of the given id from the stream. */
    static INBT read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 3 -> IntNBT.func_229692_a_(in.readInt());
            case 8 -> StringNBT.func_229705_a_(in.readUTF());
            case 7 -> {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                yield new ByteArrayNBT(a);
            }
            case 9 -> ListNBT.read(in);
            case 10 -> CompoundNBT.read(in);
            case 11 -> {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                yield new IntArrayNBT(a);
            }
            // Id 12, a long array in Minecraft, throws here.
            default -> NumberNBT.read(id, in);
        };
    }
}
