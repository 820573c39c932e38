/*
 * Places a dwarven village underground, built by the jigsaw system from the
 * "lotr:durins_folk/dwarven_village_pool" template pool. Placement needs the worldgen surface at
 * the chunk's centre block to be above 70, and the shared default check must also pass. The Start
 * lays out the pieces from that centre block and gives each piece a random orientation. It then
 * sinks all pieces 60 blocks and recomputes the overall bounds last, after every move. Dwarves are
 * the default spawn, in groups of one or two.
 */
package lotr.common.world.gen.structure;

import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.List;

import lotr.common.init.LOTREntities;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class DwarvenVillageStructure extends BasicStructure {

    public DwarvenVillageStructure(Codec<NoFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public GenerationStage.Decoration func_236396_f_() {
        // Placement happens in the surface-structure decoration step, although the village itself
        // is sunk below the surface.
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    @Override
    public List<MobSpawnInfo.Spawners> getDefaultSpawnList() {
        // A single immutable entry with weight 1 and 1 to 2 dwarves per group.
        return Collections.singletonList(new MobSpawnInfo.Spawners(LOTREntities.DWARF.get(), 1, 1, 2));
    }

    @Override
    protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig config) {
        // (chunkX << 4) is the chunk's first block x, and +7 lands near the middle, e.g. chunkZ 2
        // gives z 39.
        BlockPos chunkCenter = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
        // A chunk whose centre surface is at 70 or lower is rejected outright; otherwise the
        // result of the shared default check decides.
        if (chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) > 70) {
            // The final argument is 10 here, the same as for the ruins.
            return validateChunkByDefault(chunkGenerator, biomeProvider, seed, random, chunkX, chunkZ, biome, chunkPos, config, 10);
        }
        return false;
    }

    @Override
    public Structure.IStartFactory<NoFeatureConfig> func_214557_a() {
        return Start::new;
    }

    public static class Start extends BasicStructureStart {
        public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox mutableBoundingBox, int referenceIn, long seedIn) {
            super(structureIn, chunkX, chunkZ, mutableBoundingBox, referenceIn, seedIn);
        }

        @Override
        public BlockState defaultFoundationMaterial() {
            // Returns the default state of this block as the start's foundation material; all four
            // structures use the same block.
            return Blocks.field_201941_jj.func_176223_P();
        }

        @Override
        public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config) {
            // These coordinates repeat the centre-block formula of the placement check, so both
            // steps agree on where the village is anchored.
            int x = (chunkX << 4) + 7;
            int z = (chunkZ << 4) + 7;
            BlockPos blockpos = new BlockPos(x, 0, z);
            // The supplier resolves the "durins_folk/dwarven_village_pool" entry from the dynamic
            // template pool registry, and 10 limits how deep the jigsaw may branch. The built
            // pieces are added to the start's own piece list.
            JigsawManager.func_242837_a(dynamicRegistryManager,
                    new VillageConfig(() -> dynamicRegistryManager.func_230521_a_(Registry.field_243555_ax).get().func_82594_a(new ResourceLocation("lotr", "durins_folk/dwarven_village_pool")), 10),
                    AbstractVillagePiece::new, chunkGenerator, templateManagerIn, blockpos, field_75075_a, field_214631_d, false, true);
            // Orientation is drawn per piece from the start's random, which also drove the jigsaw
            // layout, so a given seed reproduces the same village.
            field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_186164_a(Direction.func_239631_a_(field_214631_d)));
            // Each piece, along with its box, drops 60 blocks, e.g. from y 75 to y 15.
            field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_181138_a(0, -60, 0));
            // This lowers the top of each box by 60 more after the move, leaving its bottom where
            // the offset put it.
            field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_74874_b().field_78894_e -= 60);
            // The start's bounds are recomputed from the moved pieces, so any later shift has to
            // be added before this call.
            func_202500_a();
        }
    }
}
