package lotr.common.init;

import lotr.common.entity.item.BallistaEntity;
import lotr.common.entity.item.BarricadeEntity;
import lotr.common.entity.item.CatapultEntity;
import lotr.common.entity.item.RamEntity;
import lotr.common.entity.item.SiegeMachineEntity;
import lotr.common.entity.misc.ProtectionBannerEntity;
import lotr.common.entity.npc.AbstractMannishEntity;
import lotr.common.entity.npc.BlueDwarfSmithEntity;
import lotr.common.entity.npc.BreeFarmerEntity;
import lotr.common.entity.npc.BreeInnkeeperEntity;
import lotr.common.entity.npc.DaleInnkeeperEntity;
import lotr.common.entity.npc.DaleSmithEntity;
import lotr.common.entity.npc.DorwinionJewelerEntity;
import lotr.common.entity.npc.DunlandJunkDealerEntity;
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
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "lotr");

	public static final RegistryObject<EntityType<ProtectionBannerEntity>> BANNER_HOLDER = ENTITIES.register("banner_holder", () -> EntityType.Builder.<ProtectionBannerEntity>func_220322_a(ProtectionBannerEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 2.0F).func_206830_a("banner_holder"));
	public static final RegistryObject<EntityType<BallistaEntity>> BALLISTA = machine("ballista", BallistaEntity::new);
	public static final RegistryObject<EntityType<CatapultEntity>> CATAPULT = machine("catapult", CatapultEntity::new);
	public static final RegistryObject<EntityType<RamEntity>> RAM = machine("ram", RamEntity::new);
	public static final RegistryObject<EntityType<BarricadeEntity>> BARRICADE = machine("barricade", BarricadeEntity::new);
	public static final RegistryObject<EntityType<BallistaProjectileEntity>> BALLISTA_PROJECTILE = ENTITIES.register("ballista_projectile", () -> EntityType.Builder.<BallistaProjectileEntity>func_220322_a(BallistaProjectileEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("ballista_projectile"));
	public static final RegistryObject<EntityType<CatapultProjectileEntity>> CATAPULT_PROJECTILE = ENTITIES.register("catapult_projectile", () -> EntityType.Builder.<CatapultProjectileEntity>func_220322_a(CatapultProjectileEntity::new, EntityClassification.MISC).func_220321_a(1.0F, 1.0F).func_206830_a("catapult_projectile"));
	public static final RegistryObject<EntityType<PoisonUrnEntity>> POISON_URN = ENTITIES.register("poison_urn", () -> EntityType.Builder.<PoisonUrnEntity>func_220322_a(PoisonUrnEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("poison_urn"));
	public static final RegistryObject<EntityType<KhamulFlameEntity>> KHAMUL_FLAME = ENTITIES.register("khamul_flame", () -> EntityType.Builder.<KhamulFlameEntity>func_220322_a(KhamulFlameEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("khamul_flame"));
	public static final RegistryObject<EntityType<UrukBombEntity>> URUK_BOMB = ENTITIES.register("uruk_bomb", () -> EntityType.Builder.<UrukBombEntity>func_220322_a(UrukBombEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("uruk_bomb"));
	public static final RegistryObject<EntityType<DwarvenBombEntity>> DWARVEN_BOMB = ENTITIES.register("dwarven_bomb", () -> EntityType.Builder.<DwarvenBombEntity>func_220322_a(DwarvenBombEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("dwarven_bomb"));
	public static final RegistryObject<EntityType<DwarvenFlashBombEntity>> DWARVEN_FLASH_BOMB = ENTITIES.register("dwarven_flash_bomb", () -> EntityType.Builder.<DwarvenFlashBombEntity>func_220322_a(DwarvenFlashBombEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("dwarven_flash_bomb"));
	public static final RegistryObject<EntityType<NumenoreanMixtureEntity>> NUMENOREAN_CAUSTIC_MIXTURE = ENTITIES.register("numenorean_caustic_mixture", () -> EntityType.Builder.<NumenoreanMixtureEntity>func_220322_a(NumenoreanMixtureEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("numenorean_caustic_mixture"));

	public static final RegistryObject<EntityType<BlueDwarfSmithEntity>> BLUE_DWARF_SMITH = npc("blue_dwarf_smith", BlueDwarfSmithEntity::new);
	public static final RegistryObject<EntityType<BreeFarmerEntity>> BREE_FARMER = npc("bree_farmer", BreeFarmerEntity::new);
	public static final RegistryObject<EntityType<BreeInnkeeperEntity>> BREE_INNKEEPER = npc("bree_innkeeper", BreeInnkeeperEntity::new);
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

	public static final RegistryObject<EntityType<?>> DWARF = type("dwarf");
	public static final RegistryObject<EntityType<?>> BLUE_MOUNTAINS_DWARF = type("blue_mountains_dwarf");
	public static final RegistryObject<EntityType<?>> GUNDABAD_ORC = type("gundabad_orc");
	public static final RegistryObject<EntityType<?>> TROLL = type("troll");
	public static final RegistryObject<EntityType<?>> BEAR = type("bear");
	public static final RegistryObject<EntityType<?>> VIPER = type("viper");

	private static RegistryObject<EntityType<?>> type(String name) {
		return ENTITIES.register(name, () -> new EntityType<>(name, null));
	}

	private static <T extends Entity> RegistryObject<EntityType<T>> machine(String name, EntityType.IFactory<T> factory) {
		return ENTITIES.register(name, () -> EntityType.Builder.func_220322_a(factory, EntityClassification.MISC).func_220321_a(2.0F, 2.0F).func_206830_a(name));
	}

	private static <T extends Entity> RegistryObject<EntityType<T>> npc(String name, EntityType.IFactory<T> factory) {
		return ENTITIES.register(name, () -> EntityType.Builder.func_220322_a(factory, EntityClassification.CREATURE).func_220321_a(0.6F, 1.8F).func_206830_a(name));
	}

	/** The attributes every NPC type starts with. */
	public static void registerAttributes() {
		GlobalEntityTypeAttributes.put(BALLISTA.get(), SiegeMachineEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(CATAPULT.get(), SiegeMachineEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(RAM.get(), SiegeMachineEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(BARRICADE.get(), BarricadeEntity.registerAttributes().func_233813_a_());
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
	}
}
