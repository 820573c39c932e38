// Stand-in for Minecraft's particle type without extra data.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    @Override
    public BasicParticleType func_197554_b() {
        return this;
    }
}
