// Stand-in for Minecraft's biome: its climate, effects, generation settings and mob spawns, as built.
package net.minecraft.world.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
    public enum RainType { NONE, RAIN, SNOW }

    public enum Category { NONE, EXTREME_HILLS, FOREST, PLAINS, DESERT, RIVER }

    private final Builder built;

    private Biome(Builder built) {
        this.built = built;
    }

    /** getTemperature */
    public float func_242445_k() {
        return built.temperature;
    }

    public BiomeGenerationSettings func_242440_e() {
        return built.generation;
    }

    public MobSpawnInfo func_242433_b() {
        return built.spawns;
    }

    public static class Builder {
        private RainType rain;
        private Category category;
        private float depth, scale, temperature, downfall;
        private BiomeGenerationSettings generation;
        private MobSpawnInfo spawns;
        private BiomeAmbience effects;

        public Builder func_205415_a(RainType rain) {
            this.rain = rain;
            return this;
        }

        public Builder func_205419_a(Category category) {
            this.category = category;
            return this;
        }

        public Builder func_205421_a(float depth) {
            this.depth = depth;
            return this;
        }

        public Builder func_205420_b(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder func_205414_c(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder func_205417_d(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public Builder func_242457_a(BiomeGenerationSettings generation) {
            this.generation = generation;
            return this;
        }

        public Builder func_242458_a(MobSpawnInfo spawns) {
            this.spawns = spawns;
            return this;
        }

        /** setEffects */
        public Builder func_235097_a_(BiomeAmbience effects) {
            this.effects = effects;
            return this;
        }

        /** build: the biome keeps the values set so far. */
        public Biome func_242455_a() {
            // Minecraft's build throws IllegalStateException when any of these nine values was
            // never set; this stub builds anyway, leaving unset ones null or zero.
            Builder copy = new Builder();
            copy.rain = rain;
            copy.category = category;
            copy.depth = depth;
            copy.scale = scale;
            copy.temperature = temperature;
            copy.downfall = downfall;
            copy.generation = generation;
            copy.spawns = spawns;
            copy.effects = effects;
            return new Biome(copy);
        }
    }
}
