/*
 * Creates each feature and structure eagerly in a static field and gives the registers a supplier
 * returning that same instance, so code can use the fields directly while Forge still handles
 * registration. The two DeferredRegisters must be declared first, because static initialisers run
 * in text order and feature and structure call register on them. Most structures take the
 * NoFeatureConfig codec; the template-pool ones are built from a pool path, and the abandoned camp
 * takes no arguments.
 */
package lotr.common.world.gen.feature;

import lotr.common.world.gen.structure.AbandonedCampStructure;
import lotr.common.world.gen.structure.BlueDwarvenHouseStructure;
import lotr.common.world.gen.structure.BlueDwarvenVillageStructure;
import lotr.common.world.gen.structure.DwarvenHouseStructure;
import lotr.common.world.gen.structure.DwarvenRuinsStructure;
import lotr.common.world.gen.structure.DwarvenVillageStructure;
import lotr.common.world.gen.structure.GundabadCaveStructure;
import lotr.common.world.gen.structure.TemplatePoolStructure;
import lotr.common.world.gen.structure.TrollCaveStructure;

import net.minecraft.world.gen.feature.BlockStateProvidingFeatureConfig;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's features and structures, registered when their registry events fire.
 */
public class LOTRFeatures {
	/**
	 * The mod id given here becomes the namespace of every name registered below.
	 */
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "lotr");
	public static final DeferredRegister<Structure<?>> STRUCTURES = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, "lotr");

	public static final Feature<WeightedRandomFeatureConfig> WEIGHTED_RANDOM = feature("weighted_random", new WeightedRandomFeature());
	public static final Feature<BoulderFeature.Config> BOULDER = feature("boulder", new BoulderFeature());
	public static final Feature<CraftingMonumentFeature.Config> CRAFTING_MONUMENT = feature("crafting_monument", new CraftingMonumentFeature());
	public static final Feature<BlockStateProvidingFeatureConfig> FALLEN_LOG = feature("fallen_log", new FallenLogFeature(BlockStateProvidingFeatureConfig.field_236453_a_));
	/**
	 * The suppression applies to this one field declaration only; like FALLEN_LOG, it passes the
	 * shared BlockStateProvidingFeatureConfig codec.
	 */
	@SuppressWarnings("unchecked")
	public static final Feature<BlockStateProvidingFeatureConfig> HOP_VINES = feature("hop_vines", new HopVinesFeature(BlockStateProvidingFeatureConfig.field_236453_a_));

	/**
	 * Each of these passes the NoFeatureConfig codec to its structure constructor.
	 */
	public static final Structure<NoFeatureConfig> DWARVEN_HOUSE = structure("dwarven_house", new DwarvenHouseStructure(NoFeatureConfig.field_236558_a_));
	public static final Structure<NoFeatureConfig> DWARVEN_VILLAGE = structure("dwarven_village", new DwarvenVillageStructure(NoFeatureConfig.field_236558_a_));
	public static final Structure<NoFeatureConfig> DWARVEN_RUINS = structure("dwarven_ruins", new DwarvenRuinsStructure(NoFeatureConfig.field_236558_a_));
	public static final Structure<NoFeatureConfig> BLUE_DWARVEN_HOUSE = structure("blue_dwarven_house", new BlueDwarvenHouseStructure(NoFeatureConfig.field_236558_a_));
	public static final Structure<NoFeatureConfig> BLUE_DWARVEN_VILLAGE = structure("blue_dwarven_village", new BlueDwarvenVillageStructure(NoFeatureConfig.field_236558_a_));
	public static final Structure<NoFeatureConfig> GUNDABAD_CAVE = structure("gundabad_cave", new GundabadCaveStructure(NoFeatureConfig.field_236558_a_));
	public static final Structure<NoFeatureConfig> TROLL_CAVE = structure("troll_cave", new TrollCaveStructure(NoFeatureConfig.field_236558_a_));
	/**
	 * These structures differ only in the pool path string passed to TemplatePoolStructure, so
	 * another one of this kind needs just a name and a path.
	 */
	public static final Structure<NoFeatureConfig> DOL_GULDUR_RUINS = structure("dol_guldur_ruins", new TemplatePoolStructure("dol_guldur/ruins_pool"));
	public static final Structure<NoFeatureConfig> DOL_GULDUR_TOWER = structure("dol_guldur_tower", new TemplatePoolStructure("dol_guldur/tower_pool"));
	public static final Structure<NoFeatureConfig> RHUDEL_HOUSE = structure("rhudel_house", new TemplatePoolStructure("rhudel/house_pool"));
	public static final Structure<NoFeatureConfig> RHUDEL_TOWER = structure("rhudel_tower", new TemplatePoolStructure("rhudel/tower_pool"));
	public static final Structure<NoFeatureConfig> RHUDEL_VILLAGE = structure("rhudel_village", new TemplatePoolStructure("rhudel/village_pool"));
	public static final Structure<NoFeatureConfig> RHUDEL_FORTRESS = structure("rhudel_fortress", new TemplatePoolStructure("rhudel/fortress_pool"));
	public static final Structure<NoFeatureConfig> MORDOR_SPIDER_LAIR = structure("mordor_spider_lair", new TemplatePoolStructure("mordor/spider_lair_pool"));
	public static final Structure<NoFeatureConfig> MORDOR_CAMP = structure("mordor_camp", new TemplatePoolStructure("mordor/camp_pool"));
	public static final Structure<NoFeatureConfig> ABANDONED_CAMP = structure("abandoned_camp", new AbandonedCampStructure());

	/**
	 * Registers a supplier that returns the already built object rather than building a new one,
	 * so the field and the registry entry are the same instance; returning the argument lets the
	 * call sit in a field initialiser with its exact type kept by the generic.
	 */
	private static <F extends Feature<?>> F feature(String name, F feature) {
		FEATURES.register(name, () -> feature);
		return feature;
	}

	/**
	 * Works the same way for structures; each name becomes a registry key under the lotr
	 * namespace, so names must differ within STRUCTURES.
	 */
	private static <S extends Structure<?>> S structure(String name, S structure) {
		STRUCTURES.register(name, () -> structure);
		return structure;
	}
}
