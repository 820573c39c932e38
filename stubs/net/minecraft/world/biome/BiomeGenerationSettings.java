// Stand-in for Minecraft's biome generation settings: its carvers and features by stage and its structures.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.carver.ConfiguredCarver;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.StructureFeature;

public class BiomeGenerationSettings {
    private final Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> carvers;
    private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features;
    private final List<Supplier<StructureFeature<?, ?>>> structures;

    private BiomeGenerationSettings(Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> carvers, List<List<Supplier<ConfiguredFeature<?, ?>>>> features, List<Supplier<StructureFeature<?, ?>>> structures) {
        this.carvers = carvers;
        this.features = features;
        this.structures = structures;
    }

    /** getCarvers of the stage */
    public List<Supplier<ConfiguredCarver<?>>> func_242489_a(GenerationStage.Carving stage) {
        return carvers.getOrDefault(stage, List.of());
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
        private final Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> carvers = new EnumMap<>(GenerationStage.Carving.class);
        private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features = new ArrayList<>();
        private final List<Supplier<StructureFeature<?, ?>>> structures = new ArrayList<>();

        /** withCarver */
        public Builder func_242512_a(GenerationStage.Carving stage, ConfiguredCarver<?> carver) {
            carvers.computeIfAbsent(stage, s -> new ArrayList<>()).add(() -> carver);
            return this;
        }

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

        /**
         * Needs no surface builder here, unlike Minecraft, whose build throws
         * IllegalStateException when none was set and whose settings also carry that surface
         * builder.
         */
        public BiomeGenerationSettings func_242508_a() {
            Map<GenerationStage.Carving, List<Supplier<ConfiguredCarver<?>>>> byCarving = new EnumMap<>(GenerationStage.Carving.class);
            carvers.forEach((stage, list) -> byCarving.put(stage, List.copyOf(list)));
            List<List<Supplier<ConfiguredFeature<?, ?>>>> byStage = new ArrayList<>();
            for (List<Supplier<ConfiguredFeature<?, ?>>> stage : features) byStage.add(List.copyOf(stage));
            return new BiomeGenerationSettings(byCarving, List.copyOf(byStage), List.copyOf(structures));
        }
    }
}
