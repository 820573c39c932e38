/*
 * Defines a foggy forest biome with no animal spawns. Its generation adds orcish ores, a
 * brick-and-crystal crafting monument, ruins, towers and dense mixed mirk oak, spruce and pine.
 * The public constructor fixes the builder settings and a water colour and hands them to the
 * three-argument constructor, which applies the colour palette. The two-argument constructor
 * passes the builder straight to the base class without setting any colours. Each overridden add
 * method puts its own features into the builder it receives.
 */
package lotr.common.world.biome;

import lotr.common.init.LOTRBlocks;
import lotr.common.world.biome.surface.MiddleEarthSurfaceConfig;
import lotr.common.world.biome.surface.SurfaceNoiseMixer;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.feature.grassblend.GrassBlends;
import lotr.common.world.map.RoadBlockProvider;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;

public class DolGuldurBiome extends LOTRBiomeBase {
    public DolGuldurBiome(boolean major) {
        // Routes to the three-argument constructor so the grass, foliage, cloud and fog palette is
        // applied, with 0x1A1326 as the water colour.
        this(new Biome.Builder()
            .func_205415_a(Biome.RainType.RAIN)
            .func_205419_a(Biome.Category.FOREST)
            .func_205421_a(0.2f)
            .func_205420_b(0.4f)
            .func_205414_c(0.6f)
            .func_205417_d(0.8f), 0x1A1326, major);
    }

    /**
     * Skips the palette set in the other protected constructor, so a caller using this one keeps
     * whatever colours the base class sets.
     */
    protected DolGuldurBiome(Biome.Builder builder, boolean major) {
        super(builder, major);
    }

    protected DolGuldurBiome(Biome.Builder builder, int waterColor, boolean major) {
        super(builder, waterColor, major);
        // The water colour comes from the argument, which is also given to the superclass
        // constructor; fog is switched on here too.
        biomeColors.setGrass(0x2B4B45).setFoliage(0x2F3F3C).setClouds(0x9496A5).setFog(0x1D474C).setFoggy(true).setWater(waterColor);
    }

    /**
     * Empty body with no super call, so this biome adds no animal spawns.
     */
    @Override
    protected void addAnimals(MobSpawnInfo.Builder builder) {
        //none
    }

    @Override
    protected void addOres(BiomeGenerationSettings.Builder builder) {
        // Base ores are registered first, then the orcish stone ores on top of them.
        super.addOres(builder);
        LOTRBiomeFeatures.addStoneOrcishOres(builder);
    }

    @Override
    protected void setupSurface(MiddleEarthSurfaceConfig config) {
        // No super call, so this single condition on noise index 1 is the only surface mixing set
        // up here.
        config.setSurfaceNoiseMixer(SurfaceNoiseMixer.createNoiseMixer(SurfaceNoiseMixer.Condition.conditionBuilder()
            .noiseIndex(1).scales(0.4, 0.07).threshold(0.25).state(Blocks.field_150348_b)
        ));
    }

    @Override
    protected void addStructures(BiomeGenerationSettings.Builder builder) {
        // Main blocks are weighted 4:1:1, so about two thirds are plain bricks and one sixth each
        // are mossy and cracked; the wall and crystal providers each hold a single state.
        LOTRBiomeFeatures.addCraftingMonument(builder, LOTRBlocks.DOL_GULDUR_CRAFTING_TABLE.get().func_176223_P(),
                new WeightedBlockStateProvider().func_227407_a_(LOTRBlocks.DOL_GULDUR_BRICK.get().func_176223_P(), 4)
                        .func_227407_a_(LOTRBlocks.MOSSY_DOL_GULDUR_BRICK.get().func_176223_P(), 1)
                        .func_227407_a_(LOTRBlocks.CRACKED_DOL_GULDUR_BRICK.get().func_176223_P(), 1),

                new WeightedBlockStateProvider().func_227407_a_(LOTRBlocks.CRACKED_DOL_GULDUR_BRICK_WALL.get().func_176223_P(), 1),

                new WeightedBlockStateProvider().func_227407_a_(LOTRBlocks.GULDURIL_CRYSTAL.get().func_176223_P(), 1));


        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.DOL_GULDUR_RUINS);
        LOTRBiomeFeatures.addStructure(builder, LOTRFeatures.DOL_GULDUR_TOWER);
    }

    @Override
    protected void addVegetation(BiomeGenerationSettings.Builder builder) {
        // Tree arguments alternate feature then integer; the integers total 6300, with dead oak
        // the largest at 2000 and mirk oak party the smallest at 100.
        LOTRBiomeFeatures.addTrees(this, builder, 14, 0f, LOTRBiomeFeatures.mirkOak(), 1000, LOTRBiomeFeatures.mirkOakParty(), 100, LOTRBiomeFeatures.mirkOakShrub(), 1000,
                LOTRBiomeFeatures.oakDead(), 2000, LOTRBiomeFeatures.spruce(), 1000, LOTRBiomeFeatures.pine(), 1000, LOTRBiomeFeatures.pineDead(), 200);
        LOTRBiomeFeatures.addGrass(this, builder, 12, GrassBlends.MUTED_WITH_FERNS);
        LOTRBiomeFeatures.addDoubleGrass(builder, 6, GrassBlends.DOUBLE_MUTED_WITH_FERNS);
        LOTRBiomeFeatures.addForestFlowers(builder, 1);
        LOTRBiomeFeatures.addMoreMushroomsFreq(builder, 2);
        LOTRBiomeFeatures.addMirkShroomsFreq(builder, 2);
        LOTRBiomeFeatures.addFallenLogs(builder, 3);
    }

    @Override
    public RoadBlockProvider getRoadBlockProvider() {
        return RoadBlockProvider.MIRKWOOD_PATH.withRepair(0.5f);
    }
}
