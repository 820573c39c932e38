// Stand-in for Minecraft's axis-aligned bounding box.
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** expand: stretches the box toward the signs of the values. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(0, x), field_72338_b + Math.min(0, y), field_72339_c + Math.min(0, z), field_72336_d + Math.max(0, x), field_72337_e + Math.max(0, y), field_72334_f + Math.max(0, z));
    }

    /** contract: shrinks the box from the sides the signs point to. */
    public AxisAlignedBB func_191195_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - Math.min(0, x), field_72338_b - Math.min(0, y), field_72339_c - Math.min(0, z), field_72336_d - Math.max(0, x), field_72337_e - Math.max(0, y), field_72334_f - Math.max(0, z));
    }

    /** grow */
    public AxisAlignedBB func_186662_g(double d) {
        return func_72314_b(d, d, d);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** intersects */
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    public boolean func_72318_a(Vector3d v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b >= field_72338_b && v.field_72448_b < field_72337_e && v.field_72449_c >= field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** rayTrace: where the segment from-to first enters the box. */
    public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to) {
        double[] min = { field_72340_a, field_72338_b, field_72339_c }, max = { field_72336_d, field_72337_e, field_72334_f };
        double[] o = { from.field_72450_a, from.field_72448_b, from.field_72449_c };
        double[] d = { to.field_72450_a - o[0], to.field_72448_b - o[1], to.field_72449_c - o[2] };
        double tMin = 0, tMax = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) {
                if (o[i] < min[i] || o[i] > max[i]) return Optional.empty();
            } else {
                double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return Optional.empty();
            }
        }
        // A start point inside the box gives the start point back in this stub, unlike Minecraft,
        // which only tests faces entered from outside and gives empty.
        return Optional.of(new Vector3d(o[0] + d[0] * tMin, o[1] + d[1] * tMin, o[2] + d[2] * tMin));
    }
}
