// Stand-in for Minecraft's float vector: rotation by a quaternion.
package net.minecraft.util.math.vector;

public final class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);

    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f(Vector3d v) {
        this((float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c);
    }

    public float func_195899_a() {
        return x;
    }

    public float func_195900_b() {
        return y;
    }

    public float func_195902_c() {
        return z;
    }

    /** transform: rotates this vector by the quaternion. */
    public void func_214905_a(Quaternion q) {
        Quaternion r = new Quaternion(q);
        r.multiply(new Quaternion(x, y, z, 0.0F));
        Quaternion conj = new Quaternion(q);
        conj.conjugate();
        r.multiply(conj);
        x = r.i;
        y = r.j;
        z = r.k;
    }

    /** rotationDegrees: the rotation about this axis. */
    public Quaternion func_229187_a_(float degrees) {
        return new Quaternion(this, degrees, true);
    }
}
