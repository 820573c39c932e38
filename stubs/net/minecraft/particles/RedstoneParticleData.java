// Stand-in for Minecraft's coloured dust particle data.
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    private static final ParticleType<RedstoneParticleData> TYPE = new ParticleType<>();
    private final float red, green, blue, alpha;

    public RedstoneParticleData(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        // Unlike Minecraft, the last value is not clamped to 0.01–4.
        this.alpha = alpha;
    }

    @Override
    public ParticleType<RedstoneParticleData> func_197554_b() {
        return TYPE;
    }
}
