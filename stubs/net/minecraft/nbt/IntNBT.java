// Stand-in for Minecraft's int NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
    private IntNBT(int value) {
        super((byte) 3, value);
    }

    /**
     * Always new here; Minecraft caches small values.
     */
    public static IntNBT func_229692_a_(int value) {
        return new IntNBT(value);
    }

    public int func_150287_d() {
        return value().intValue();
    }

    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(func_150287_d());
    }
}
