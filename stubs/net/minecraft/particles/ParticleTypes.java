// Stand-in for Minecraft's vanilla particle holder (only the particles the mod names).
package net.minecraft.particles;

public class ParticleTypes {
    /**
     * Nothing registers these here, unlike Minecraft, which registers each under a name.
     */
    public static final BasicParticleType field_197594_E = new BasicParticleType();
    public static final BasicParticleType field_197601_L = new BasicParticleType();
    public static final BasicParticleType field_197622_o = new BasicParticleType();
    public static final ParticleType<BlockParticleData> field_197611_d = new ParticleType<>();
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>();
    public static final BasicParticleType field_197609_b = new BasicParticleType();
    public static final BasicParticleType field_197614_g = new BasicParticleType();
    public static final BasicParticleType field_197627_t = new BasicParticleType();
    public static final BasicParticleType field_218417_ae = new BasicParticleType();
    public static final BasicParticleType field_197631_x = new BasicParticleType();
    public static final BasicParticleType field_218419_B = new BasicParticleType();
}
