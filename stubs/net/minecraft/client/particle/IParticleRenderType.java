// Stand-in for Minecraft's particle render type: the sheet a particle is drawn in; drawing does nothing.
package net.minecraft.client.particle;

public interface IParticleRenderType {
    /** PARTICLE_SHEET_TRANSLUCENT */
    IParticleRenderType field_217603_c = new IParticleRenderType() {
    };
}
