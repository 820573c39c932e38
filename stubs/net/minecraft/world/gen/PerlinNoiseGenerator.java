// Stand-in for Minecraft's octaved 2D noise: gradient noise on a lattice shuffled by the seed, each octave
// twice the frequency and half the amplitude of the one before.
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.util.SharedSeedRandom;

public class PerlinNoiseGenerator {
    private final int[] perm = new int[512];
    private final List<Integer> octaves;

    public PerlinNoiseGenerator(SharedSeedRandom rand, IntStream octaves) {
        this.octaves = octaves.boxed().collect(Collectors.toList());
        int[] p = IntStream.range(0, 256).toArray();
        Random r = rand;
        for (int i = 255; i > 0; i--) {
            int j = r.nextInt(i + 1);
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        for (int i = 0; i < 512; i++) perm[i] = p[i & 255];
    }

    /** noiseAt: roughly within -1..1 per octave. */
    public double func_215464_a(double x, double z, boolean useOffset) {
        // The useOffset argument is ignored here; Minecraft adds each octave's own random offset
        // to the coordinates when it is true.
        double sum = 0;
        for (int o : octaves) {
            double f = Math.pow(2, o);
            sum += noise(x * f, z * f) / f;
        }
        return sum;
    }

    private double noise(double x, double z) {
        int xi = (int) Math.floor(x), zi = (int) Math.floor(z);
        double xf = x - xi, zf = z - zi;
        double u = fade(xf), v = fade(zf);
        int a = perm[xi & 255] + (zi & 255), b = perm[(xi + 1) & 255] + (zi & 255);
        double x1 = lerp(u, grad(perm[a], xf, zf), grad(perm[b], xf - 1, zf));
        double x2 = lerp(u, grad(perm[a + 1], xf, zf - 1), grad(perm[b + 1], xf - 1, zf - 1));
        return lerp(v, x1, x2);
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double z) {
        return switch (hash & 3) {
            case 0 -> x + z;
            case 1 -> -x + z;
            case 2 -> x - z;
            default -> -x - z;
        };
    }
}
