/*
 * Places an underground ruin built by the jigsaw system from the "lotr:misc/dwarven_ruins_pool"
 * template pool. A chunk qualifies only if the worldgen surface height at its centre block is
 * above 70 and the shared default check also accepts it. The Start builds the layout around that
 * same centre block. It then gives each piece a random orientation, moves every piece 60 blocks
 * down and rebuilds the start's bounds from the moved pieces. Gundabad orcs are the default spawn,
 * in groups of one or two.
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

public class DwarvenRuinsStructure extends BasicStructure {
	public DwarvenRuinsStructure(Codec<NoFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public GenerationStage.Decoration func_236396_f_() {
		// The structure is placed during the surface-structure decoration step, even though its
		// pieces end up well below ground.
		return GenerationStage.Decoration.SURFACE_STRUCTURES;
	}

	@Override
	public List<MobSpawnInfo.Spawners> getDefaultSpawnList() {
		// Weight 1 and group size 1 to 2; the list is a singleton, so it cannot be added to.
		return Collections.singletonList(new MobSpawnInfo.Spawners(LOTREntities.GUNDABAD_ORC.get(), 1, 1, 2));
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig config) {
		// Offset 7 inside each 16-block chunk picks a block near the middle, e.g. chunkX 3 gives x
		// 55 and chunkX -1 gives x -9.
		BlockPos chunkCenter = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		// The test is strictly above 70, so a surface height of exactly 70 rejects the chunk
		// before the default check runs.
		if (chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) > 70) {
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
			return Blocks.field_201941_jj.func_176223_P();
		}

		@Override
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config) {
			// This is the same centre block the placement check measured, so the jigsaw starts
			// building where the height was tested.
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			BlockPos blockpos = new BlockPos(x, 0, z);
			// The pool is looked up by name in the template pool registry, with a jigsaw depth
			// limit of 10. The pieces land in the start's piece list and are laid out with the
			// start's seeded random.
			JigsawManager.func_242837_a(dynamicRegistryManager,
					new VillageConfig(() -> dynamicRegistryManager.func_230521_a_(Registry.field_243555_ax).get().func_82594_a(new ResourceLocation("lotr", "misc/dwarven_ruins_pool")), 10),
					AbstractVillagePiece::new, chunkGenerator, templateManagerIn, blockpos, field_75075_a, field_214631_d, false, true);
			// Each piece draws its own direction from the start's random, so the result depends on
			// the seed and on how many pieces the jigsaw produced.
			field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_186164_a(Direction.func_239631_a_(field_214631_d)));
			// Moves every piece and its box 60 blocks down, e.g. a piece placed at y 80 ends at y
			// 20.
			field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_181138_a(0, -60, 0));
			// After that move, only the top edge of each piece's box is lowered by another 60.
			field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_74874_b().field_78894_e -= 60);
			// This must stay last so that the start's overall box is built from the pieces' final
			// boxes; any new shift belongs above it.
			func_202500_a();
		}
	}
}
