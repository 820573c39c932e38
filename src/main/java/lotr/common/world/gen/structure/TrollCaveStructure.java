/*
 * Places a troll cave built by the jigsaw system from the "lotr:misc/troll_cave_pool" template
 * pool. A chunk qualifies when the worldgen surface at its centre block is above 65 and the shared
 * default check passes with 15 as its final argument. The Start builds from that centre block and
 * gives each piece a random direction. It then sinks the pieces by a shallow random depth of 9 or
 * 10 blocks, drawn per piece, before recomputing the bounds. Trolls are the default spawn, in
 * groups of one or two.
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

public class TrollCaveStructure extends BasicStructure {

	public TrollCaveStructure(Codec<NoFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public GenerationStage.Decoration func_236396_f_() {
		// This is the same surface-structure decoration step as the other three structures.
		return GenerationStage.Decoration.SURFACE_STRUCTURES;
	}

	@Override
	public List<MobSpawnInfo.Spawners> getDefaultSpawnList() {
		// A single immutable entry: trolls at weight 1, in groups of 1 to 2.
		return Collections.singletonList(new MobSpawnInfo.Spawners(LOTREntities.TROLL.get(), 1, 1, 2));
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig config) {
		// The formula gives offset 7 within the chunk on both axes, e.g. chunkZ 5 gives z 87.
		BlockPos chunkCenter = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
		// Strictly above 65, so a centre surface height of 65 or less rejects the chunk.
		if (chunkGenerator.func_222529_a(chunkCenter.func_177958_n(), chunkCenter.func_177952_p(), Heightmap.Type.WORLD_SURFACE_WG) > 65) {
			return validateChunkByDefault(chunkGenerator, biomeProvider, seed, random, chunkX, chunkZ, biome, chunkPos, config, 15);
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
			// This repeats the centre block of the placement check, so the jigsaw starts where the
			// surface height was tested.
			int x = (chunkX << 4) + 7;
			int z = (chunkZ << 4) + 7;
			BlockPos blockpos = new BlockPos(x, 0, z);
			// The troll cave pool is fetched from the template pool registry by name, with a
			// jigsaw depth limit of 10. The pieces fill the start's list using its seeded random.
			JigsawManager.func_242837_a(dynamicRegistryManager,
					new VillageConfig(() -> dynamicRegistryManager.func_230521_a_(Registry.field_243555_ax).get().func_82594_a(new ResourceLocation("lotr", "misc/troll_cave_pool")), 10),
					AbstractVillagePiece::new, chunkGenerator, templateManagerIn, blockpos, field_75075_a, field_214631_d, false, true);
			// Directions are drawn one per piece from the start's random, before the depth draws
			// below.
			field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_186164_a(Direction.func_239631_a_(field_214631_d)));
			// nextInt(2) yields 0 or 1, so each piece moves down 9 or 10 blocks, with a fresh draw
			// for every piece; e.g. y 72 becomes 63 or 62.
			field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_181138_a(0, -(9 + field_214631_d.nextInt(2)), 0));
			// The trim to the top of each box makes its own nextInt(2) draw per piece, so it is 9
			// or 10 independently of the move above.
			field_75075_a.forEach((StructurePiece structurePiece) -> structurePiece.func_74874_b().field_78894_e -= (9 + field_214631_d.nextInt(2)));
			// This is called after the depth shift, so it bounds the pieces where they lie.
			func_202500_a();
		}
	}
}
