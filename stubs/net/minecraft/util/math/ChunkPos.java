// Stand-in for Minecraft's chunk position.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** asLong */
    public static long func_77272_a(int x, int z) {
        return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.field_77276_a == field_77276_a && c.field_77275_b == field_77275_b;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(func_77272_a(field_77276_a, field_77275_b));
    }
}
