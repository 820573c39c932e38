// Stand-in for Minecraft's quaternion: a rotation about an axis.
package net.minecraft.util.math.vector;

public final class Quaternion {
    float i;
    float j;
    float k;
    float r;

    public Quaternion(float i, float j, float k, float r) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.r = r;
    }

    public Quaternion(Quaternion q) {
        this(q.i, q.j, q.k, q.r);
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180.0F;
        float s = (float) Math.sin(angle / 2.0F);
        i = axis.func_195899_a() * s;
        j = axis.func_195900_b() * s;
        k = axis.func_195902_c() * s;
        r = (float) Math.cos(angle / 2.0F);
    }

    void multiply(Quaternion o) {
        float ni = r * o.i + i * o.r + j * o.k - k * o.j;
        float nj = r * o.j - i * o.k + j * o.r + k * o.i;
        float nk = r * o.k + i * o.j - j * o.i + k * o.r;
        float nr = r * o.r - i * o.i - j * o.j - k * o.k;
        i = ni;
        j = nj;
        k = nk;
        r = nr;
    }

    void conjugate() {
        i = -i;
        j = -j;
        k = -k;
    }
}
