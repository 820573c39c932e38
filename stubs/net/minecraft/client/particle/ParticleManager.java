// Stand-in for Minecraft's particle manager: the factory bound to each particle type, and the particles it makes.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class ParticleManager {
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> factory) {
        // Given an empty sprite set, where Minecraft fills it from the particle's textures.
        factories.put(type, factory.create(new IAnimatedSprite() {}));
    }

    /** addParticle: made by the type's factory; null when none is bound. */
    @SuppressWarnings("unchecked")
    public <T extends IParticleData> Particle func_199280_a(T data, double x, double y, double z, double motionX, double motionY, double motionZ) {
        IParticleFactory<T> factory = (IParticleFactory<T>) factories.get(data.func_197554_b());
        if (factory == null) return null;
        Particle particle = factory.func_199234_a(data, Minecraft.func_71410_x().field_71441_e, x, y, z, motionX, motionY, motionZ);
        if (particle != null) particles.add(particle);
        return particle;
    }

    @FunctionalInterface
    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprites);
    }
}
