// Stand-in for Minecraft's block box (both corners inclusive).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class MutableBoundingBox {
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        field_78897_a = minX;
        field_78895_b = minY;
        field_78896_c = minZ;
        field_78893_d = maxX;
        field_78894_e = maxY;
        field_78892_f = maxZ;
    }

    /** isVecInside */
    public boolean func_175898_b(Vector3i pos) {
        return pos.func_177958_n() >= field_78897_a && pos.func_177958_n() <= field_78893_d && pos.func_177952_p() >= field_78896_c && pos.func_177952_p() <= field_78892_f
            && pos.func_177956_o() >= field_78895_b && pos.func_177956_o() <= field_78894_e;
    }

    /** intersectsWith */
    public boolean func_78884_a(MutableBoundingBox o) {
        return field_78893_d >= o.field_78897_a && field_78897_a <= o.field_78893_d && field_78892_f >= o.field_78896_c && field_78896_c <= o.field_78892_f
            && field_78894_e >= o.field_78895_b && field_78895_b <= o.field_78894_e;
    }

    /** expandTo */
    public void func_78888_b(MutableBoundingBox o) {
        field_78897_a = Math.min(field_78897_a, o.field_78897_a);
        field_78895_b = Math.min(field_78895_b, o.field_78895_b);
        field_78896_c = Math.min(field_78896_c, o.field_78896_c);
        field_78893_d = Math.max(field_78893_d, o.field_78893_d);
        field_78894_e = Math.max(field_78894_e, o.field_78894_e);
        field_78892_f = Math.max(field_78892_f, o.field_78892_f);
    }

    /** offset */
    public void func_78886_a(int dx, int dy, int dz) {
        field_78897_a += dx;
        field_78895_b += dy;
        field_78896_c += dz;
        field_78893_d += dx;
        field_78894_e += dy;
        field_78892_f += dz;
    }
}
