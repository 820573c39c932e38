// Stand-in for Minecraft's biome effects: its fog, water, water fog and sky colours and the grass and foliage overrides.
package net.minecraft.world.biome;

import java.util.Optional;
import java.util.OptionalInt;

/**
 * Minecraft's biome effects also carry a grass colour modifier, particles, sounds and music, and
 * offer a getter for each colour; this stub stores only the six colours and gives no way to read
 * them back.
 */
public class BiomeAmbience {
    private final int fogColor;
    private final int waterColor;
    private final int waterFogColor;
    private final int skyColor;
    private final Optional<Integer> foliageColor;
    private final Optional<Integer> grassColor;

    private BiomeAmbience(int fogColor, int waterColor, int waterFogColor, int skyColor, Optional<Integer> foliageColor, Optional<Integer> grassColor) {
        this.fogColor = fogColor;
        this.waterColor = waterColor;
        this.waterFogColor = waterFogColor;
        this.skyColor = skyColor;
        this.foliageColor = foliageColor;
        this.grassColor = grassColor;
    }

    public static class Builder {
        private OptionalInt fogColor = OptionalInt.empty();
        private OptionalInt waterColor = OptionalInt.empty();
        private OptionalInt waterFogColor = OptionalInt.empty();
        private OptionalInt skyColor = OptionalInt.empty();
        private Optional<Integer> foliageColor = Optional.empty();
        private Optional<Integer> grassColor = Optional.empty();

        /** setFogColor */
        public Builder func_235239_a_(int color) {
            fogColor = OptionalInt.of(color);
            return this;
        }

        /** setWaterColor */
        public Builder func_235246_b_(int color) {
            waterColor = OptionalInt.of(color);
            return this;
        }

        /** setWaterFogColor */
        public Builder func_235248_c_(int color) {
            waterFogColor = OptionalInt.of(color);
            return this;
        }

        /** withSkyColor */
        public Builder func_242539_d_(int color) {
            skyColor = OptionalInt.of(color);
            return this;
        }

        /** withFoliageColor */
        public Builder func_242540_e_(int color) {
            foliageColor = Optional.of(color);
            return this;
        }

        /** withGrassColor */
        public Builder func_242541_f_(int color) {
            grassColor = Optional.of(color);
            return this;
        }

        /** build: fog, water, water fog and sky colours must all be set. */
        public BiomeAmbience func_235238_a_() {
            return new BiomeAmbience(fogColor.orElseThrow(() -> new IllegalStateException("Missing 'fog' color.")),
                    waterColor.orElseThrow(() -> new IllegalStateException("Missing 'water' color.")),
                    waterFogColor.orElseThrow(() -> new IllegalStateException("Missing 'water fog' color.")),
                    skyColor.orElseThrow(() -> new IllegalStateException("Missing 'sky' color.")),
                    foliageColor, grassColor);
        }
    }
}
