/*
 * Builds a jigsaw structure from a template pool in the "lotr" namespace. Chunk checks go to
 * BasicStructure's default validation with a limit of 8. The start centres the assembly in its
 * chunk, turns each piece, and finishes by calling func_202500_a once all pieces are in place.
 */
package lotr.common.world.gen.structure;

import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * A surface structure assembled at the chunk centre from one of the mod's template pools, on the
 * dry, fairly flat land that BasicStructure accepts (height differences up to 8).
 */
public class TemplatePoolStructure extends BasicStructure {
	private final ResourceLocation pool;

	public TemplatePoolStructure(String pool) {
		super(NoFeatureConfig.field_236558_a_);
		// For example, "misc/abandoned_camp_pool" becomes lotr:misc/abandoned_camp_pool.
		this.pool = new ResourceLocation("lotr", pool);
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGenerator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig config) {
		// 8 is the height-difference limit handed to the shared check.
		return validateChunkByDefault(chunkGenerator, biomeProvider, seed, random, chunkX, chunkZ, biome, chunkPos, config, 8);
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		return Start::new;
	}

	public class Start extends BasicStructureStart {
		public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed) {
			super(structure, chunkX, chunkZ, bounds, references, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registries, ChunkGenerator chunkGenerator, TemplateManager templates, int chunkX, int chunkZ, Biome biome, NoFeatureConfig config) {
			// Block 7 within the chunk, on both x and z. Chunk x 3 gives 3 * 16 + 7 = 55. The y
			// passed in is 0.
			BlockPos centre = new BlockPos((chunkX << 4) + 7, 0, (chunkZ << 4) + 7);
			// The supplier looks the pool up in the registries given here only when the manager
			// asks for it. The 10 passed to VillageConfig caps how many jigsaw steps are taken
			// from the start piece.
			JigsawManager.func_242837_a(registries, new VillageConfig(() -> registries.func_230521_a_(Registry.field_243555_ax).get().func_82594_a(pool), 10),
				AbstractVillagePiece::new, chunkGenerator, templates, centre, field_75075_a, field_214631_d, false, true);
			// Direction.func_239631_a_ runs inside the lambda, so each piece gets its own draw
			// from field_214631_d rather than one shared value.
			field_75075_a.forEach(piece -> piece.func_186164_a(Direction.func_239631_a_(field_214631_d)));
			func_202500_a();
		}
	}
}
