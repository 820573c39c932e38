// Stand-in for Minecraft's NBT helpers for UUIDs (stored as four ints).
package net.minecraft.nbt;

import java.util.UUID;

public class NBTUtil {
    public static IntArrayNBT func_240626_a_(UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        return new IntArrayNBT(new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
    }

    public static UUID func_186860_b(INBT tag) {
        // A tag that is not an int array throws ClassCastException here, while Minecraft throws
        // IllegalArgumentException.
        int[] a = ((IntArrayNBT) tag).func_150302_c();
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
