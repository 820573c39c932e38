// Stand-in for Minecraft's feature with its configuration; a decorated copy keeps its placements in order.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
    public static final Codec<Supplier<ConfiguredFeature<?, ?>>> field_236264_b_ = new Codec<>() {};

    public final F field_222737_a;
    public final FC field_222738_b;
    private final List<String> placements;

    public ConfiguredFeature(F feature, FC config) {
        this(feature, config, List.of());
    }

    private ConfiguredFeature(F feature, FC config, List<String> placements) {
        this.field_222737_a = feature;
        this.field_222738_b = config;
        this.placements = placements;
    }

    /** generate */
    public boolean func_242765_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos) {
        return field_222737_a.func_241855_a(world, generator, rand, pos, field_222738_b);
    }

    /** count */
    public ConfiguredFeature<?, ?> func_242731_b(int count) {
        return placed("count " + count);
    }

    /** chance: one in the given number of chunks */
    public ConfiguredFeature<?, ?> func_242729_a(int chance) {
        return placed("chance " + chance);
    }

    /** range: below the given height */
    public ConfiguredFeature<?, ?> func_242733_d(int maxHeight) {
        return placed("range " + maxHeight);
    }

    /** square: spread over the chunk */
    public ConfiguredFeature<?, ?> func_242728_a() {
        return placed("square");
    }

    private ConfiguredFeature<FC, F> placed(String placement) {
        List<String> all = new ArrayList<>(placements);
        all.add(placement);
        return new ConfiguredFeature<>(field_222737_a, field_222738_b, List.copyOf(all));
    }
}
