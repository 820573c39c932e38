// Stand-in for Minecraft's immutable 3D vector.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0, 0, 0);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** copyCentered: the centre of the block at the position. */
    public static Vector3d func_237489_a_(Vector3i pos) {
        return new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
    }

    public Vector3d func_178787_e(Vector3d v) {
        return new Vector3d(field_72450_a + v.field_72450_a, field_72448_b + v.field_72448_b, field_72449_c + v.field_72449_c);
    }

    public Vector3d func_178788_d(Vector3d v) {
        return new Vector3d(field_72450_a - v.field_72450_a, field_72448_b - v.field_72448_b, field_72449_c - v.field_72449_c);
    }

    public Vector3d func_186678_a(double f) {
        return new Vector3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** rotateYaw */
    public Vector3d func_178785_b(float yaw) {
        double c = Math.cos(yaw), s = Math.sin(yaw);
        return new Vector3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }

    public double func_72433_c() {
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    public Vector3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4 ? field_186680_a : new Vector3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public double func_72438_d(Vector3d v) {
        return func_178788_d(v).func_72433_c();
    }

    public double func_72430_b(Vector3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public double func_82615_a() {
        return field_72450_a;
    }

    public double func_82617_b() {
        return field_72448_b;
    }

    public double func_82616_c() {
        return field_72449_c;
    }

    public Vector3d func_216372_d(double x, double y, double z) {
        return new Vector3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }
}
