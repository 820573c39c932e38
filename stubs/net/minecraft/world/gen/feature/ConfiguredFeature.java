// Stand-in for Minecraft's feature with its configuration; a decorated copy keeps its placements in order and places itself in a chunk by them.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;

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

    /**
     * Places the feature in the chunk whose corner is x0, z0 as its placements give, the last added first: a count repeats
     * the spot, a chance keeps it in one of that many chunks, square spreads it over the chunk, a range gives it a height
     * below the range's top; a spot left without a height is on the surface (one above the highest block).
     */
    public void placeInChunk(ISeedReader world, ChunkGenerator generator, Random rand, int x0, int z0) {
        // A spot left without a range keeps y -1 and lands on the surface, while Minecraft starts
        // decoration at height 0 and only uses the surface through its own heightmap placements.
        List<int[]> spots = List.of(new int[] { x0, -1, z0 });
        for (int i = placements.size() - 1; i >= 0; i--) {
            String[] placement = placements.get(i).split(" ");
            List<int[]> next = new ArrayList<>();
            for (int[] s : spots) {
                switch (placement[0]) {
                    case "count" -> { for (int n = Integer.parseInt(placement[1]); n > 0; n--) next.add(s); }
                    case "chance" -> { if (rand.nextInt(Integer.parseInt(placement[1])) == 0) next.add(s); }
                    case "square" -> next.add(new int[] { s[0] + rand.nextInt(16), s[1], s[2] + rand.nextInt(16) });
                    default -> next.add(new int[] { s[0], rand.nextInt(Integer.parseInt(placement[1])), s[2] });
                }
            }
            spots = next;
        }
        for (int[] s : spots) func_242765_a(world, generator, rand, new BlockPos(s[0], s[1] < 0 ? Heightmap.height(world, s[0], s[2]) : s[1], s[2]));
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
