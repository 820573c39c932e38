// Stand-in for Minecraft's biome generation settings: its features by stage and its structures.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.StructureFeature;

public class BiomeGenerationSettings {
    private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features;
    private final List<Supplier<StructureFeature<?, ?>>> structures;

    private BiomeGenerationSettings(List<List<Supplier<ConfiguredFeature<?, ?>>>> features, List<Supplier<StructureFeature<?, ?>>> structures) {
        this.features = features;
        this.structures = structures;
    }

    /** getFeatures: one list per decoration stage, in stage order. */
    public List<List<Supplier<ConfiguredFeature<?, ?>>>> func_242498_c() {
        return features;
    }

    /** getStructures */
    public List<Supplier<StructureFeature<?, ?>>> func_242487_a() {
        return structures;
    }

    public static class Builder {
        private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features = new ArrayList<>();
        private final List<Supplier<StructureFeature<?, ?>>> structures = new ArrayList<>();

        /** withFeature */
        public Builder func_242513_a(GenerationStage.Decoration stage, ConfiguredFeature<?, ?> feature) {
            while (features.size() <= stage.ordinal()) features.add(new ArrayList<>());
            features.get(stage.ordinal()).add(() -> feature);
            return this;
        }

        /** withStructure */
        public Builder func_242516_a(StructureFeature<?, ?> structure) {
            structures.add(() -> structure);
            return this;
        }

        public BiomeGenerationSettings func_242508_a() {
            List<List<Supplier<ConfiguredFeature<?, ?>>>> byStage = new ArrayList<>();
            for (List<Supplier<ConfiguredFeature<?, ?>>> stage : features) byStage.add(List.copyOf(stage));
            return new BiomeGenerationSettings(List.copyOf(byStage), List.copyOf(structures));
        }
    }
}
