// Stand-in for Minecraft's block position.
package net.minecraft.util.math;

import java.util.Objects;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.func_177958_n() == func_177958_n() && p.func_177956_o() == func_177956_o() && p.func_177952_p() == func_177952_p();
    }

    @Override
    public int hashCode() {
        return Objects.hash(func_177958_n(), func_177956_o(), func_177952_p());
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
    }
}
