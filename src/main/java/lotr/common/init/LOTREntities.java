/*
 * Declares the mod's entity types as RegistryObjects on one Forge DeferredRegister, each holding a
 * supplier that builds its EntityType only when that register's entries are added. The helpers
 * machine, mob and npc wrap the builder chain so that one name string serves as both registry key
 * and the argument to func_206830_a, and so that classification and, for machines and npcs, size
 * are set in one place; the other types spell the chain out inline. registerAttributes runs later,
 * reading the filled RegistryObjects and pairing the living types with an attribute set, so it
 * depends on registration having already happened.
 */
package lotr.common.init;

import lotr.common.entity.item.BallistaEntity;
import lotr.common.entity.item.BarricadeEntity;
import lotr.common.entity.item.CatapultEntity;
import lotr.common.entity.item.RamEntity;
import lotr.common.entity.item.SiegeMachineEntity;
import lotr.common.entity.misc.ProtectionBannerEntity;
import lotr.common.entity.npc.AbstractMannishEntity;
import lotr.common.entity.npc.BlueDwarfEntity;
import lotr.common.entity.npc.BlueDwarfSmithEntity;
import lotr.common.entity.npc.BreeFarmerEntity;
import lotr.common.entity.npc.BreeInnkeeperEntity;
import lotr.common.entity.npc.DaleInnkeeperEntity;
import lotr.common.entity.npc.DaleSmithEntity;
import lotr.common.entity.npc.DorwinionJewelerEntity;
import lotr.common.entity.npc.DunlandJunkDealerEntity;
import lotr.common.entity.npc.DwarfEntity;
import lotr.common.entity.npc.DwarfInnkeeperEntity;
import lotr.common.entity.npc.DwarfJewelerEntity;
import lotr.common.entity.npc.DwarfSmithEntity;
import lotr.common.entity.npc.DwarfStonecutterEntity;
import lotr.common.entity.npc.ElfEntity;
import lotr.common.entity.npc.GaladhrimSmithEntity;
import lotr.common.entity.npc.GondorFarmerEntity;
import lotr.common.entity.npc.GondorHerbalistEntity;
import lotr.common.entity.npc.GondorSmithEntity;
import lotr.common.entity.npc.GondorStonecutterEntity;
import lotr.common.entity.npc.HaradCaravanMerchantEntity;
import lotr.common.entity.npc.HaradMerchantEntity;
import lotr.common.entity.npc.HaradSmithEntity;
import lotr.common.entity.npc.HobbitFarmerEntity;
import lotr.common.entity.npc.KhandMerchantEntity;
import lotr.common.entity.npc.KhandSmithEntity;
import lotr.common.entity.npc.LindonSmithEntity;
import lotr.common.entity.npc.RhudelHerbalistEntity;
import lotr.common.entity.npc.RhudelJewelerEntity;
import lotr.common.entity.npc.RhudelMerchantEntity;
import lotr.common.entity.npc.RhudelSmithEntity;
import lotr.common.entity.npc.RivendellSmithEntity;
import lotr.common.entity.npc.RohanFarmerEntity;
import lotr.common.entity.npc.RohanHerbalistEntity;
import lotr.common.entity.npc.RohanSmithEntity;
import lotr.common.entity.npc.UmbarInnkeeperEntity;
import lotr.common.entity.npc.UmbarSmithEntity;
import lotr.common.entity.npc.WoodElvenSmithEntity;
import lotr.common.entity.animal.CobraEntity;
import lotr.common.entity.animal.DarkScorpionEntity;
import lotr.common.entity.animal.FireScorpionEntity;
import lotr.common.entity.animal.ScorpionEntity;
import lotr.common.entity.animal.SnakeEntity;
import lotr.common.entity.item.MagicRuneEntity;
import lotr.common.entity.npc.AngmarChieftainEntity;
import lotr.common.entity.npc.AngmarOrcEntity;
import lotr.common.entity.npc.AngmarTrollEntity;
import lotr.common.entity.npc.BarrowWightEntity;
import lotr.common.entity.npc.DeadMarchHauntEntity;
import lotr.common.entity.npc.DolGuldurOrcArcherEntity;
import lotr.common.entity.npc.DolGuldurOrcEntity;
import lotr.common.entity.npc.DolGuldurSpiderEntity;
import lotr.common.entity.npc.DolGuldurWarlockEntity;
import lotr.common.entity.npc.DorwinionElfWarriorEntity;
import lotr.common.entity.npc.GiantSpiderEntity;
import lotr.common.entity.npc.GundabadOrcArcherEntity;
import lotr.common.entity.npc.GundabadOrcChieftainEntity;
import lotr.common.entity.npc.GundabadOrcEntity;
import lotr.common.entity.npc.GundabadWargEntity;
import lotr.common.entity.npc.HalfTrollEntity;
import lotr.common.entity.npc.HalfTrollShamanEntity;
import lotr.common.entity.npc.HalfTrollWarriorEntity;
import lotr.common.entity.npc.IsengardSnagaArcherEntity;
import lotr.common.entity.npc.IsengardSnagaEntity;
import lotr.common.entity.npc.IsengardWargEntity;
import lotr.common.entity.npc.MordorChieftainEntity;
import lotr.common.entity.npc.MordorOrcArcherEntity;
import lotr.common.entity.npc.MordorOrcEntity;
import lotr.common.entity.npc.MordorSpiderEntity;
import lotr.common.entity.npc.MordorWargEntity;
import lotr.common.entity.npc.OlogHaiEntity;
import lotr.common.entity.npc.TrollEntity;
import lotr.common.entity.npc.UrukChieftainEntity;
import lotr.common.entity.npc.VariagWarriorEntity;
import lotr.common.entity.projectile.AnestheticBottleProjectileEntity;
import lotr.common.entity.projectile.BattleaxeEntity;
import lotr.common.entity.projectile.DaggerEntity;
import lotr.common.entity.projectile.VigorBottleProjectileEntity;
import lotr.common.entity.npc.OrcEntity;
import lotr.common.entity.npc.WargEntity;
import net.minecraft.entity.MobEntity;
import lotr.common.entity.projectile.BallistaProjectileEntity;
import lotr.common.entity.projectile.CatapultProjectileEntity;
import lotr.common.entity.projectile.DwarvenBombEntity;
import lotr.common.entity.projectile.DwarvenFlashBombEntity;
import lotr.common.entity.projectile.KhamulFlameEntity;
import lotr.common.entity.projectile.NumenoreanMixtureEntity;
import lotr.common.entity.projectile.PoisonUrnEntity;
import lotr.common.entity.projectile.UrukBombEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's entity types, created when the entity registry event fires. Biomes and structures name
 * some types in their spawn lists whose NPC and animal classes are not in the build yet; those types
 * have no factory.
 */
public class LOTREntities {
	/**
	 * Declared before every field that registers on it: static fields initialise in textual order,
	 * so a field above this line would call register on null and the class would fail to load. The
	 * register's suppliers run during the entity registry event, and a field's get() is unusable
	 * until then.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "lotr");

	/**
	 * Registered inline with MISC classification and 0.5 and 2.0 passed to func_220321_a. The name
	 * appears twice, as the registry key and as the argument to func_206830_a; every inline
	 * registration below does the same, so keep both copies equal when renaming, which the helpers
	 * do automatically.
	 */
	public static final RegistryObject<EntityType<ProtectionBannerEntity>> BANNER_HOLDER = ENTITIES.register("banner_holder", () -> EntityType.Builder.<ProtectionBannerEntity>func_220322_a(ProtectionBannerEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 2.0F).func_206830_a("banner_holder"));
	/**
	 * The four siege types go through machine, which fixes MISC classification and 2.0 by 2.0 for
	 * all of them; one needing another size would have to be registered inline instead. Their
	 * attributes come from SiegeMachineEntity or BarricadeEntity in registerAttributes.
	 */
	public static final RegistryObject<EntityType<BallistaEntity>> BALLISTA = machine("ballista", BallistaEntity::new);
	public static final RegistryObject<EntityType<CatapultEntity>> CATAPULT = machine("catapult", CatapultEntity::new);
	public static final RegistryObject<EntityType<RamEntity>> RAM = machine("ram", RamEntity::new);
	public static final RegistryObject<EntityType<BarricadeEntity>> BARRICADE = machine("barricade", BarricadeEntity::new);
	/**
	 * Fired and thrown projectiles are MISC and registered inline so each can take its own size:
	 * 0.5 for this bolt, 1.0 for the catapult shot and 0.25 for the urn, flame, bombs and mixture
	 * below. None of them gets an entry in registerAttributes.
	 */
	public static final RegistryObject<EntityType<BallistaProjectileEntity>> BALLISTA_PROJECTILE = ENTITIES.register("ballista_projectile", () -> EntityType.Builder.<BallistaProjectileEntity>func_220322_a(BallistaProjectileEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("ballista_projectile"));
	public static final RegistryObject<EntityType<CatapultProjectileEntity>> CATAPULT_PROJECTILE = ENTITIES.register("catapult_projectile", () -> EntityType.Builder.<CatapultProjectileEntity>func_220322_a(CatapultProjectileEntity::new, EntityClassification.MISC).func_220321_a(1.0F, 1.0F).func_206830_a("catapult_projectile"));
	public static final RegistryObject<EntityType<PoisonUrnEntity>> POISON_URN = ENTITIES.register("poison_urn", () -> EntityType.Builder.<PoisonUrnEntity>func_220322_a(PoisonUrnEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("poison_urn"));
	public static final RegistryObject<EntityType<KhamulFlameEntity>> KHAMUL_FLAME = ENTITIES.register("khamul_flame", () -> EntityType.Builder.<KhamulFlameEntity>func_220322_a(KhamulFlameEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("khamul_flame"));
	public static final RegistryObject<EntityType<UrukBombEntity>> URUK_BOMB = ENTITIES.register("uruk_bomb", () -> EntityType.Builder.<UrukBombEntity>func_220322_a(UrukBombEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("uruk_bomb"));
	public static final RegistryObject<EntityType<DwarvenBombEntity>> DWARVEN_BOMB = ENTITIES.register("dwarven_bomb", () -> EntityType.Builder.<DwarvenBombEntity>func_220322_a(DwarvenBombEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("dwarven_bomb"));
	public static final RegistryObject<EntityType<DwarvenFlashBombEntity>> DWARVEN_FLASH_BOMB = ENTITIES.register("dwarven_flash_bomb", () -> EntityType.Builder.<DwarvenFlashBombEntity>func_220322_a(DwarvenFlashBombEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("dwarven_flash_bomb"));
	public static final RegistryObject<EntityType<NumenoreanMixtureEntity>> NUMENOREAN_CAUSTIC_MIXTURE = ENTITIES.register("numenorean_caustic_mixture", () -> EntityType.Builder.<NumenoreanMixtureEntity>func_220322_a(NumenoreanMixtureEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("numenorean_caustic_mixture"));

	/**
	 * The trader NPCs all go through npc, so they share CREATURE classification and the fixed 0.6
	 * by 1.8 size. Each one has a matching put in registerAttributes; a trader added here gets no
	 * attributes entry unless a line is added there too.
	 */
	public static final RegistryObject<EntityType<BlueDwarfSmithEntity>> BLUE_DWARF_SMITH = npc("blue_dwarf_smith", BlueDwarfSmithEntity::new);
	public static final RegistryObject<EntityType<BreeFarmerEntity>> BREE_FARMER = npc("bree_farmer", BreeFarmerEntity::new);
	public static final RegistryObject<EntityType<BreeInnkeeperEntity>> BREE_INNKEEPER = npc("bree_innkeeper", BreeInnkeeperEntity::new);
	/**
	 * A lambda instead of a constructor reference: it casts the incoming type to the raw
	 * EntityType before passing it on, so the constructor receives it through an unchecked raw
	 * conversion rather than having to match EntityType<DaleInnkeeperEntity> exactly.
	 */
	public static final RegistryObject<EntityType<DaleInnkeeperEntity>> DALE_INNKEEPER = npc("dale_innkeeper", (type, world) -> new DaleInnkeeperEntity((EntityType) type, world));
	public static final RegistryObject<EntityType<DaleSmithEntity>> DALE_SMITH = npc("dale_smith", DaleSmithEntity::new);
	public static final RegistryObject<EntityType<DorwinionJewelerEntity>> DORWINION_JEWELER = npc("dorwinion_jeweler", DorwinionJewelerEntity::new);
	public static final RegistryObject<EntityType<DunlandJunkDealerEntity>> DUNLAND_JUNK_DEALER = npc("dunland_junk_dealer", DunlandJunkDealerEntity::new);
	public static final RegistryObject<EntityType<DwarfInnkeeperEntity>> DWARF_INNKEEPER = npc("dwarf_innkeeper", DwarfInnkeeperEntity::new);
	public static final RegistryObject<EntityType<DwarfJewelerEntity>> DWARF_JEWELER = npc("dwarf_jeweler", DwarfJewelerEntity::new);
	public static final RegistryObject<EntityType<DwarfSmithEntity>> DWARF_SMITH = npc("dwarf_smith", DwarfSmithEntity::new);
	public static final RegistryObject<EntityType<DwarfStonecutterEntity>> DWARF_STONECUTTER = npc("dwarf_stonecutter", DwarfStonecutterEntity::new);
	public static final RegistryObject<EntityType<GaladhrimSmithEntity>> GALADHRIM_SMITH = npc("galadhrim_smith", GaladhrimSmithEntity::new);
	public static final RegistryObject<EntityType<GondorFarmerEntity>> GONDOR_FARMER = npc("gondor_farmer", GondorFarmerEntity::new);
	public static final RegistryObject<EntityType<GondorHerbalistEntity>> GONDOR_HERBALIST = npc("gondor_herbalist", GondorHerbalistEntity::new);
	public static final RegistryObject<EntityType<GondorSmithEntity>> GONDOR_SMITH = npc("gondor_smith", GondorSmithEntity::new);
	public static final RegistryObject<EntityType<GondorStonecutterEntity>> GONDOR_STONECUTTER = npc("gondor_stonecutter", GondorStonecutterEntity::new);
	public static final RegistryObject<EntityType<HaradCaravanMerchantEntity>> HARAD_CARAVAN_MERCHANT = npc("harad_caravan_merchant", HaradCaravanMerchantEntity::new);
	public static final RegistryObject<EntityType<HaradMerchantEntity>> HARAD_MERCHANT = npc("harad_merchant", HaradMerchantEntity::new);
	public static final RegistryObject<EntityType<HaradSmithEntity>> HARAD_SMITH = npc("harad_smith", HaradSmithEntity::new);
	public static final RegistryObject<EntityType<HobbitFarmerEntity>> HOBBIT_FARMER = npc("hobbit_farmer", HobbitFarmerEntity::new);
	public static final RegistryObject<EntityType<KhandMerchantEntity>> KHAND_MERCHANT = npc("khand_merchant", KhandMerchantEntity::new);
	public static final RegistryObject<EntityType<KhandSmithEntity>> KHAND_SMITH = npc("khand_smith", KhandSmithEntity::new);
	public static final RegistryObject<EntityType<LindonSmithEntity>> LINDON_SMITH = npc("lindon_smith", LindonSmithEntity::new);
	public static final RegistryObject<EntityType<RhudelHerbalistEntity>> RHUDEL_HERBALIST = npc("rhudel_herbalist", RhudelHerbalistEntity::new);
	public static final RegistryObject<EntityType<RhudelJewelerEntity>> RHUDEL_JEWELER = npc("rhudel_jeweler", RhudelJewelerEntity::new);
	public static final RegistryObject<EntityType<RhudelMerchantEntity>> RHUDEL_MERCHANT = npc("rhudel_merchant", RhudelMerchantEntity::new);
	public static final RegistryObject<EntityType<RhudelSmithEntity>> RHUDEL_SMITH = npc("rhudel_smith", RhudelSmithEntity::new);
	public static final RegistryObject<EntityType<RivendellSmithEntity>> RIVENDELL_SMITH = npc("rivendell_smith", RivendellSmithEntity::new);
	public static final RegistryObject<EntityType<RohanFarmerEntity>> ROHAN_FARMER = npc("rohan_farmer", RohanFarmerEntity::new);
	public static final RegistryObject<EntityType<RohanHerbalistEntity>> ROHAN_HERBALIST = npc("rohan_herbalist", RohanHerbalistEntity::new);
	public static final RegistryObject<EntityType<RohanSmithEntity>> ROHAN_SMITH = npc("rohan_smith", RohanSmithEntity::new);
	public static final RegistryObject<EntityType<UmbarInnkeeperEntity>> UMBAR_INNKEEPER = npc("umbar_innkeeper", UmbarInnkeeperEntity::new);
	public static final RegistryObject<EntityType<UmbarSmithEntity>> UMBAR_SMITH = npc("umbar_smith", UmbarSmithEntity::new);
	public static final RegistryObject<EntityType<WoodElvenSmithEntity>> WOOD_ELVEN_SMITH = npc("wood_elven_smith", WoodElvenSmithEntity::new);

	/**
	 * Mobs go through mob, which sets CREATURE like npc but takes width and height as its last two
	 * arguments; the humanoid mobs pass 0.6 and 1.8, the same size npc would give them.
	 */
	public static final RegistryObject<EntityType<DwarfEntity>> DWARF = mob("dwarf", DwarfEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<BlueDwarfEntity>> BLUE_MOUNTAINS_DWARF = mob("blue_mountains_dwarf", BlueDwarfEntity::new, 0.6F, 1.8F);
	/**
	 * Registered through type, so it gets no factory, classification or size from the builder and
	 * no attribute entry in registerAttributes; its field is typed with a wildcard, so callers of
	 * get() see only EntityType<?>.
	 */
	public static final RegistryObject<EntityType<?>> BEAR = type("bear");

	/**
	 * From here on the hostile mobs all use mob; the orc types keep the humanoid 0.6 by 1.8.
	 */
	public static final RegistryObject<EntityType<GundabadOrcEntity>> GUNDABAD_ORC = mob("gundabad_orc", GundabadOrcEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<GundabadOrcArcherEntity>> GUNDABAD_ORC_ARCHER = mob("gundabad_orc_archer", GundabadOrcArcherEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<GundabadOrcChieftainEntity>> GUNDABAD_CHIEFTAIN = mob("gundabad_chieftain", GundabadOrcChieftainEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<MordorOrcEntity>> MORDOR_ORC = mob("mordor_orc", MordorOrcEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<MordorOrcArcherEntity>> MORDOR_ORC_ARCHER = mob("mordor_orc_archer", MordorOrcArcherEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<MordorChieftainEntity>> MORDOR_CHIEFTAIN = mob("mordor_chieftain", MordorChieftainEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<IsengardSnagaEntity>> ISENGARD_SNAGA = mob("isengard_snaga", IsengardSnagaEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<IsengardSnagaArcherEntity>> ISENGARD_SNAGA_ARCHER = mob("isengard_snaga_archer", IsengardSnagaArcherEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<UrukChieftainEntity>> URUK_CHIEFTAIN = mob("uruk_chieftain", UrukChieftainEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<AngmarOrcEntity>> ANGMAR_ORC = mob("angmar_orc", AngmarOrcEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<AngmarChieftainEntity>> ANGMAR_CHIEFTAIN = mob("angmar_chieftain", AngmarChieftainEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<DolGuldurOrcEntity>> DOL_GULDUR_ORC = mob("dol_guldur_orc", DolGuldurOrcEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<DolGuldurOrcArcherEntity>> DOL_GULDUR_ORC_ARCHER = mob("dol_guldur_orc_archer", DolGuldurOrcArcherEntity::new, 0.6F, 1.8F);
	/**
	 * Same raw cast as the Dale innkeeper, here for the warlock constructor, with mob's size
	 * arguments after it.
	 */
	public static final RegistryObject<EntityType<DolGuldurWarlockEntity>> DOL_GULDUR_WARLOCK = mob("dol_guldur_warlock", (type, world) -> new DolGuldurWarlockEntity((EntityType) type, world), 0.6F, 1.8F);
	public static final RegistryObject<EntityType<DorwinionElfWarriorEntity>> DORWINION_ELF_WARRIOR = mob("dorwinion_elf_warrior", DorwinionElfWarriorEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<VariagWarriorEntity>> VARIAG_WARRIOR = mob("variag_warrior", VariagWarriorEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<HalfTrollEntity>> HALF_TROLL = mob("half_troll", HalfTrollEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<HalfTrollWarriorEntity>> HALF_TROLL_WARRIOR = mob("half_troll_warrior", HalfTrollWarriorEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<HalfTrollShamanEntity>> HALF_TROLL_SHAMAN = mob("half_troll_shaman", HalfTrollShamanEntity::new, 0.6F, 1.8F);
	/**
	 * The three trolls take the largest mob size, 1.6 and 3.2, instead of the 0.6 and 1.8 used by
	 * the half-trolls just above.
	 */
	public static final RegistryObject<EntityType<TrollEntity>> TROLL = mob("troll", TrollEntity::new, 1.6F, 3.2F);
	public static final RegistryObject<EntityType<OlogHaiEntity>> OLOG_HAI = mob("olog_hai", OlogHaiEntity::new, 1.6F, 3.2F);
	public static final RegistryObject<EntityType<AngmarTrollEntity>> ANGMAR_TROLL = mob("angmar_troll", AngmarTrollEntity::new, 1.6F, 3.2F);
	public static final RegistryObject<EntityType<BarrowWightEntity>> BARROW_WIGHT = mob("barrow_wight", BarrowWightEntity::new, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<DeadMarchHauntEntity>> HAUNT = mob("haunt", DeadMarchHauntEntity::new, 0.6F, 1.8F);
	/**
	 * Spiders, and the three wargs further down, are wide and low at 1.4 by 1.0.
	 */
	public static final RegistryObject<EntityType<GiantSpiderEntity>> GIANT_SPIDER = mob("giant_spider", GiantSpiderEntity::new, 1.4F, 1.0F);
	public static final RegistryObject<EntityType<MordorSpiderEntity>> MORDOR_SPIDER = mob("mordor_spider", MordorSpiderEntity::new, 1.4F, 1.0F);
	public static final RegistryObject<EntityType<DolGuldurSpiderEntity>> DOL_GULDUR_SPIDER = mob("dol_guldur_spider", DolGuldurSpiderEntity::new, 1.4F, 1.0F);
	/**
	 * Scorpions, snakes and the rune all pass 0.8 and 0.4.
	 */
	public static final RegistryObject<EntityType<ScorpionEntity>> SAND_SCORPION = mob("sand_scorpion", ScorpionEntity::new, 0.8F, 0.4F);
	public static final RegistryObject<EntityType<FireScorpionEntity>> FIRE_SCORPION = mob("fire_scorpion", FireScorpionEntity::new, 0.8F, 0.4F);
	public static final RegistryObject<EntityType<DarkScorpionEntity>> DARK_SCORPION = mob("dark_scorpion", DarkScorpionEntity::new, 0.8F, 0.4F);
	public static final RegistryObject<EntityType<SnakeEntity>> VIPER = mob("viper", SnakeEntity::new, 0.8F, 0.4F);
	public static final RegistryObject<EntityType<CobraEntity>> COBRA = mob("cobra", CobraEntity::new, 0.8F, 0.4F);
	public static final RegistryObject<EntityType<GundabadWargEntity>> GUNDABAD_WARG = mob("gundabad_warg", GundabadWargEntity::new, 1.4F, 1.0F);
	public static final RegistryObject<EntityType<IsengardWargEntity>> ISENGARD_WARG = mob("isengard_warg", IsengardWargEntity::new, 1.4F, 1.0F);
	public static final RegistryObject<EntityType<MordorWargEntity>> MORDOR_WARG = mob("mordor_warg", MordorWargEntity::new, 1.4F, 1.0F);
	/**
	 * Goes through mob like the creatures around it, so it is classified CREATURE and sized 0.8 by
	 * 0.4 even though its class is imported from the item package; registerAttributes gives it
	 * MobEntity's set directly.
	 */
	public static final RegistryObject<EntityType<MagicRuneEntity>> RUNE = mob("rune", MagicRuneEntity::new, 0.8F, 0.4F);
	/**
	 * The thrown dagger and axe return to the inline MISC pattern at 0.5 by 0.5; the two bottle
	 * projectiles after them use 0.25 like the other thrown containers.
	 */
	public static final RegistryObject<EntityType<DaggerEntity>> DAGGER = ENTITIES.register("dagger", () -> EntityType.Builder.<DaggerEntity>func_220322_a(DaggerEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("dagger"));
	public static final RegistryObject<EntityType<BattleaxeEntity>> AXE = ENTITIES.register("axe", () -> EntityType.Builder.<BattleaxeEntity>func_220322_a(BattleaxeEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("axe"));
	public static final RegistryObject<EntityType<AnestheticBottleProjectileEntity>> ANESTHETIC_BOTTLE = ENTITIES.register("anesthetic_bottle", () -> EntityType.Builder.<AnestheticBottleProjectileEntity>func_220322_a(AnestheticBottleProjectileEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("anesthetic_bottle"));
	public static final RegistryObject<EntityType<VigorBottleProjectileEntity>> VIGOR_BOTTLE = ENTITIES.register("vigor_bottle", () -> EntityType.Builder.<VigorBottleProjectileEntity>func_220322_a(VigorBottleProjectileEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("vigor_bottle"));

	/**
	 * Builds the EntityType straight from its constructor with the name and null, skipping the
	 * builder, so nothing sets classification or size here. The returned RegistryObject is typed
	 * with a wildcard because no entity class is bound.
	 */
	private static RegistryObject<EntityType<?>> type(String name) {
		return ENTITIES.register(name, () -> new EntityType<>(name, null));
	}

	/**
	 * Generic in T so the field keeps its precise type, such as EntityType<BallistaEntity>, and
	 * get() needs no cast. The lambda captures name and factory; nothing is built at field
	 * initialisation, only when the register calls the supplier. Every machine type gets MISC and
	 * 2.0 by 2.0.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> machine(String name, EntityType.IFactory<T> factory) {
		return ENTITIES.register(name, () -> EntityType.Builder.func_220322_a(factory, EntityClassification.MISC).func_220321_a(2.0F, 2.0F).func_206830_a(name));
	}

	/**
	 * Same pattern with CREATURE classification; width and height pass straight into
	 * func_220321_a, so the troll call gives 1.6 and 3.2 while the scorpion call gives 0.8 and
	 * 0.4.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> mob(String name, EntityType.IFactory<T> factory, float width, float height) {
		return ENTITIES.register(name, () -> EntityType.Builder.func_220322_a(factory, EntityClassification.CREATURE).func_220321_a(width, height).func_206830_a(name));
	}

	/**
	 * Identical to mob with width and height fixed at 0.6 and 1.8; calling mob(name, factory,
	 * 0.6F, 1.8F) would build the same type.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> npc(String name, EntityType.IFactory<T> factory) {
		return ENTITIES.register(name, () -> EntityType.Builder.func_220322_a(factory, EntityClassification.CREATURE).func_220321_a(0.6F, 1.8F).func_206830_a(name));
	}

	/** The attributes every NPC type starts with. */
	public static void registerAttributes() {
		// Each get() resolves a RegistryObject, so this method only works after the entity
		// registry event has filled ENTITIES; called earlier, the first get() fails. Each put
		// pairs one type with the result of func_233813_a_ on a builder from some class's
		// attribute method. Types without a put here are the banner holder, the projectiles, the
		// dagger, axe and bottles, and BEAR. The three machines each call
		// SiegeMachineEntity.registerAttributes separately rather than sharing one result.
		GlobalEntityTypeAttributes.put(BALLISTA.get(), SiegeMachineEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(CATAPULT.get(), SiegeMachineEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(RAM.get(), SiegeMachineEntity.registerAttributes().func_233813_a_());
		// The barricade uses its own class's attribute method, not the siege one used by the other
		// three machines.
		GlobalEntityTypeAttributes.put(BARRICADE.get(), BarricadeEntity.registerAttributes().func_233813_a_());
		// Both dwarf mobs share DwarfEntity.regAttrs, the blue mountains dwarf included.
		GlobalEntityTypeAttributes.put(DWARF.get(), DwarfEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(BLUE_MOUNTAINS_DWARF.get(), DwarfEntity.regAttrs().func_233813_a_());
		// Which class supplies the attributes is chosen per line and need not be the entity's own:
		// some traders use their own createAttributes, many mannish ones share
		// AbstractMannishEntity.regAttrs and the elven ones share ElfEntity.regAttrs, so a change
		// to one of those shared methods affects every line that names it.
		GlobalEntityTypeAttributes.put(BLUE_DWARF_SMITH.get(), BlueDwarfSmithEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(BREE_FARMER.get(), BreeFarmerEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(BREE_INNKEEPER.get(), BreeInnkeeperEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(DALE_INNKEEPER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DALE_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DORWINION_JEWELER.get(), ElfEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DUNLAND_JUNK_DEALER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DWARF_INNKEEPER.get(), DwarfInnkeeperEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(DWARF_JEWELER.get(), DwarfJewelerEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(DWARF_SMITH.get(), DwarfSmithEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(DWARF_STONECUTTER.get(), DwarfStonecutterEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(GALADHRIM_SMITH.get(), ElfEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GONDOR_FARMER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GONDOR_HERBALIST.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GONDOR_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GONDOR_STONECUTTER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HARAD_CARAVAN_MERCHANT.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HARAD_MERCHANT.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HARAD_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HOBBIT_FARMER.get(), HobbitFarmerEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(KHAND_MERCHANT.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(KHAND_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(LINDON_SMITH.get(), ElfEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(RHUDEL_HERBALIST.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(RHUDEL_JEWELER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(RHUDEL_MERCHANT.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(RHUDEL_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(RIVENDELL_SMITH.get(), ElfEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ROHAN_FARMER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ROHAN_HERBALIST.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ROHAN_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(UMBAR_INNKEEPER.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(UMBAR_SMITH.get(), AbstractMannishEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(WOOD_ELVEN_SMITH.get(), ElfEntity.regAttrs().func_233813_a_());
		// Most orc types, the Uruk chieftain included, share OrcEntity.regAttrs; the Mordor
		// chieftain and the Angmar and Dol Guldur lines below name their own classes instead, and
		// the Dol Guldur archer reuses DolGuldurOrcEntity's set rather than one of its own.
		GlobalEntityTypeAttributes.put(GUNDABAD_ORC.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GUNDABAD_ORC_ARCHER.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GUNDABAD_CHIEFTAIN.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(MORDOR_ORC.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(MORDOR_ORC_ARCHER.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(MORDOR_CHIEFTAIN.get(), MordorChieftainEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ISENGARD_SNAGA.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ISENGARD_SNAGA_ARCHER.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(URUK_CHIEFTAIN.get(), OrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ANGMAR_ORC.get(), AngmarOrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ANGMAR_CHIEFTAIN.get(), AngmarChieftainEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DOL_GULDUR_ORC.get(), DolGuldurOrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DOL_GULDUR_ORC_ARCHER.get(), DolGuldurOrcEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DOL_GULDUR_WARLOCK.get(), DolGuldurWarlockEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DORWINION_ELF_WARRIOR.get(), DorwinionElfWarriorEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(VARIAG_WARRIOR.get(), VariagWarriorEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HALF_TROLL.get(), HalfTrollEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HALF_TROLL_WARRIOR.get(), HalfTrollWarriorEntity.regAttrs().func_233813_a_());
		// The shaman takes HalfTrollEntity's set while the warrior just above names its own class;
		// each troll below uses its own.
		GlobalEntityTypeAttributes.put(HALF_TROLL_SHAMAN.get(), HalfTrollEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(TROLL.get(), TrollEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(OLOG_HAI.get(), OlogHaiEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ANGMAR_TROLL.get(), AngmarTrollEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(BARROW_WIGHT.get(), BarrowWightEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(HAUNT.get(), DeadMarchHauntEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GIANT_SPIDER.get(), GiantSpiderEntity.regAttrs().func_233813_a_());
		// Mordor and Dol Guldur spiders reuse GiantSpiderEntity's set; likewise the three
		// scorpions share ScorpionEntity's, the two snakes SnakeEntity's and the three wargs
		// WargEntity's.
		GlobalEntityTypeAttributes.put(MORDOR_SPIDER.get(), GiantSpiderEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DOL_GULDUR_SPIDER.get(), GiantSpiderEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(SAND_SCORPION.get(), ScorpionEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(FIRE_SCORPION.get(), ScorpionEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(DARK_SCORPION.get(), ScorpionEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(VIPER.get(), SnakeEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(COBRA.get(), SnakeEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(GUNDABAD_WARG.get(), WargEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(ISENGARD_WARG.get(), WargEntity.regAttrs().func_233813_a_());
		GlobalEntityTypeAttributes.put(MORDOR_WARG.get(), WargEntity.regAttrs().func_233813_a_());
		// The rune names no attribute method of its own here; it is given the set from
		// MobEntity.func_233666_p_ directly.
		GlobalEntityTypeAttributes.put(RUNE.get(), MobEntity.func_233666_p_().func_233813_a_());
	}
}
