// Stand-in for Minecraft's client particle: position, motion, colour, size and age; drawing does nothing.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

public abstract class Particle {
    protected final ClientWorld field_187122_b;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F, field_82339_as = 1.0F;
    protected int field_70547_e;
    protected int field_70546_d;
    private boolean alive = true;

    protected Particle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.field_187122_b = world;
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
    }

    /** tick: moves by its motion and expires at its maximum age. */
    public void func_189213_a() {
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187126_f += field_187129_i;
        field_187127_g += field_187130_j;
        field_187128_h += field_187131_k;
    }

    public void func_187112_i() {
        alive = false;
    }

    public boolean func_187113_k() {
        return alive;
    }

    /** getRenderType: the sheet the particle is drawn in. */
    public abstract IParticleRenderType func_217558_b();
}
