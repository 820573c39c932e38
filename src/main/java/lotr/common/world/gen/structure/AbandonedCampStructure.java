package lotr.common.world.gen.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

/**
 * An abandoned camp from the "misc/abandoned_camp_pool" template pool; snakes and scorpions inside
 * one of its starts do not despawn.
 */
public class AbandonedCampStructure extends TemplatePoolStructure {
	public AbandonedCampStructure() {
		super("misc/abandoned_camp_pool");
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		// Its own Start type lets starts of this structure be told apart by type from other
		// template-pool starts.
		return Start::new;
	}

	public class Start extends TemplatePoolStructure.Start {
		public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed) {
			super(structure, chunkX, chunkZ, bounds, references, seed);
		}
	}
}
