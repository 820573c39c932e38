// Stand-in for Minecraft's block position.
package net.minecraft.util.math;

import java.util.Objects;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(net.minecraft.util.math.vector.Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177963_a(double x, double y, double z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177967_a(net.minecraft.util.Direction d, int n) {
        return func_177982_a(d.func_82601_c() * n, d.func_96559_d() * n, d.func_82599_e() * n);
    }

    public BlockPos func_177972_a(net.minecraft.util.Direction d) {
        return func_177967_a(d, 1);
    }

    /** up(n) */
    public BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    public BlockPos func_177984_a() {
        return func_177982_a(0, 1, 0);
    }

    public BlockPos func_177977_b() {
        return func_177982_a(0, -1, 0);
    }

    public BlockPos func_177978_c() {
        return func_177982_a(0, 0, -1);
    }

    public BlockPos func_177968_d() {
        return func_177982_a(0, 0, 1);
    }

    public BlockPos func_177976_e() {
        return func_177982_a(-1, 0, 0);
    }

    public BlockPos func_177974_f() {
        return func_177982_a(1, 0, 0);
    }

    public double func_177951_i(net.minecraft.util.math.vector.Vector3i o) {
        double dx = func_177958_n() - o.func_177958_n(), dy = func_177956_o() - o.func_177956_o(), dz = func_177952_p() - o.func_177952_p();
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos func_185334_h() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Only another BlockPos matches here; the game's equals accepts any Vector3i with the same
        // coordinates.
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

    /** A position that moves; its immutable copy is a plain BlockPos. */
    public static class Mutable extends BlockPos {
        private int x, y, z;

        public Mutable() {
            super(0, 0, 0);
        }

        @Override
        public int func_177958_n() {
            return x;
        }

        @Override
        public int func_177956_o() {
            return y;
        }

        @Override
        public int func_177952_p() {
            return z;
        }

        /** setPos */
        public Mutable func_189533_g(net.minecraft.util.math.vector.Vector3i pos) {
            x = pos.func_177958_n();
            y = pos.func_177956_o();
            z = pos.func_177952_p();
            return this;
        }

        /** move */
        public Mutable func_189536_c(net.minecraft.util.Direction dir) {
            x += dir.func_82601_c();
            y += dir.func_96559_d();
            z += dir.func_82599_e();
            return this;
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(x, y, z);
        }
    }
}
