/*
 * Places a Durin's Folk dwarven house from a jigsaw template pool and lists dwarves as its spawns.
 * A chunk qualifies when its centre surface height is strictly between 105 and 160 and the shared
 * checks pass with a height tolerance of 20. Start assembles the pieces at the chunk centre, sets
 * their orientation and sinks them 10 blocks. It then recomputes the start's box, which the base
 * start's foundation fill reads, using stone as the block.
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
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class DwarvenHouseStructure extends BasicStructure {
	public DwarvenHouseStructure(Codec<NoFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public GenerationStage.Decoration func_236396_f_() {
		// Surface-structures decoration stage, like the other dwarven structures.
		return GenerationStage.Decoration.SURFACE_STRUCTURES;
	}

	@SuppressWarnings("deprecation")
	@Override
	public List<MobSpawnInfo.Spawners> getDefaultSpawnList() {
		// Weight 1 with groups of 1 to 2 dwarves.
		return Collections.singletonList(new MobSpawnInfo.Spawners(LOTREntities.DWARF.get(), 1, 1, 2));
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig config) {
		BlockPos chunkCenter = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);

		// This band is higher than the Blue Mountains house band: 106 passes on, while 105 and 160
		// fail.
		if (chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) > 105 && chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) < 160) {//check height
			// The tolerance of 20 lets this house accept steep ground.
			return validateChunkByDefault(chunkGenerator, biomeProvider, seed, random, chunkX, chunkZ, biome, chunkPos, config, 20);
		}
		return false;
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		// Factory the engine uses to create this structure's Start.
		return Start::new;
	}

	public static class Start extends BasicStructureStart {
		public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox mutableBoundingBox, int referenceIn, long seedIn) {
			super(structureIn, chunkX, chunkZ, mutableBoundingBox, referenceIn, seedIn);
		}

		@Override
		public BlockState defaultFoundationMaterial() {
			// Stone is used as the foundation under this house.
			return Blocks.field_150348_b.func_176223_P();
		}

		@Override
		public void func_230364_a_(DynamicRegistries dynamicRegistryManager, ChunkGenerator chunkGenerator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig config) {
			// Centre of the chunk, matching the column the height check used.
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			BlockPos blockpos = new BlockPos(x, 0, z);
			// Builds from the Durin's Folk house pool with a jigsaw depth of 10 into the start's
			// piece list. The final true places the start on the surface heightmap in place of the
			// y 0 given.
			JigsawManager.func_242837_a(dynamicRegistryManager, new VillageConfig(() -> dynamicRegistryManager.func_230521_a_(Registry.field_243555_ax).get().func_82594_a(new ResourceLocation("lotr", "durins_folk/dwarven_house_pool")), 10), AbstractVillagePiece::new, chunkGenerator, templateManagerIn, blockpos, field_75075_a, field_214631_d, false, true);
			// Each piece's orientation is set from a direction drawn with the start's random.
			field_75075_a.forEach(piece -> piece.func_186164_a(Direction.func_239631_a_(field_214631_d)));
			// Sinks every piece and its box 10 blocks.
			field_75075_a.forEach(piece -> piece.func_181138_a(0, -10, 0));
			// Beyond the 10-block move, the box top drops another 10. A box spanning y 120 to 140
			// ends at 110 to 120.
			field_75075_a.forEach(piece -> piece.func_74874_b().field_78894_e -= 10);
			// Runs after the moves so the foundation fill starts at the lowered bottom of the
			// structure.
			func_202500_a();//recalculate bounds
		}
	}
}
