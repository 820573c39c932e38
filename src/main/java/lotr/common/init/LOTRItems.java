package lotr.common.init;

import lotr.common.item.BattleaxeItem;
import lotr.common.item.DaggerItem;
import lotr.common.item.GreatFellowshipProclamationItem;
import lotr.common.item.HammerItem;
import lotr.common.item.HotbarArtifactItem;
import lotr.common.item.LongswordItem;
import lotr.common.item.MasteryBookItem;
import lotr.common.item.MedicalKitItem;
import lotr.common.item.ProtectionBannerItem;
import lotr.common.item.RetrainingBookItem;
import lotr.common.item.SiegeMachineItem;
import lotr.common.item.SpearItem;
import lotr.common.item.WeaponGreaseItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's items, created when the item registry event fires.
 */
public class LOTRItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lotr");

	public static final RegistryObject<Item> MASTERY_BOOK = ITEMS.register("mastery_book", () -> new MasteryBookItem(new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.STORY)));
	public static final RegistryObject<Item> RETRAINING_BOOK = ITEMS.register("retraining_book", () -> new RetrainingBookItem(new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.STORY)));
	public static final RegistryObject<Item> MEDICINE_MANUAL = ITEMS.register("medicine_manual", () -> new Item(new Item.Properties().func_200917_a(1).func_200916_a(LOTRItemGroups.STORY)));
	public static final RegistryObject<Item> SORCERER_RING = ITEMS.register("sorcerer_ring", HotbarArtifactItem::new);
	public static final RegistryObject<Item> BATTLEMASTER_RING = ITEMS.register("battlemaster_ring", HotbarArtifactItem::new);
	public static final RegistryObject<Item> PALANTIR = ITEMS.register("palantir", HotbarArtifactItem::new);

	public static final RegistryObject<Item> IRON_DAGGER = ITEMS.register("iron_dagger", () -> new DaggerItem(ItemTier.IRON));
	public static final RegistryObject<Item> IRON_LONGSWORD = ITEMS.register("iron_longsword", () -> new LongswordItem(ItemTier.IRON));
	public static final RegistryObject<Item> IRON_SPEAR = ITEMS.register("iron_spear", () -> new SpearItem(ItemTier.IRON));
	public static final RegistryObject<Item> IRON_BATTLEAXE = ITEMS.register("iron_battleaxe", () -> new BattleaxeItem(ItemTier.IRON));
	public static final RegistryObject<Item> IRON_HAMMER = ITEMS.register("iron_hammer", () -> new HammerItem(ItemTier.IRON));
	public static final RegistryObject<Item> MOUNTAIN_RINGING = ITEMS.register("mountain_ringing", () -> new HammerItem(ItemTier.DIAMOND));
	public static final RegistryObject<Item> LONGBOW = ITEMS.register("longbow", () -> new Item(new Item.Properties().func_200917_a(1).func_200916_a(LOTRItemGroups.COMBAT)));
	public static final RegistryObject<Item> HUNGER_GREASE = ITEMS.register("hunger_grease", () -> new WeaponGreaseItem(WeaponGreaseItem.GreaseType.HUNGER));

	public static final RegistryObject<Item> HORSE_ARMOR_ROHAN = ITEMS.register("horse_armor_rohan", () -> misc(1));
	public static final RegistryObject<Item> HORSE_ARMOR_KHAND = ITEMS.register("horse_armor_khand", () -> misc(1));
	public static final RegistryObject<Item> KHUZDULITE = ITEMS.register("khuzdulite", () -> misc(64));
	public static final RegistryObject<Item> SWAN_FEATHER = ITEMS.register("swan_feather", () -> misc(64));
	public static final RegistryObject<Item> LEAD_INGOT = ITEMS.register("lead_ingot", () -> misc(64));
	public static final RegistryObject<Item> ICE_SHARD = ITEMS.register("ice_shard", () -> misc(64));
	public static final RegistryObject<Item> GULDURIL = ITEMS.register("gulduril", () -> misc(64));
	public static final RegistryObject<Item> GATE_GEAR = ITEMS.register("gate_gear", () -> misc(64));
	public static final RegistryObject<Item> EDHELVIR = ITEMS.register("edhelvir", () -> misc(64));
	public static final RegistryObject<Item> DURNOR = ITEMS.register("durnor", () -> misc(64));
	public static final RegistryObject<Item> CANDLE = ITEMS.register("candle", () -> misc(64));
	public static final RegistryObject<Item> BOULDER = ITEMS.register("boulder", () -> misc(16));
	public static final RegistryObject<Item> DWARVEN_BOMB = ITEMS.register("dwarven_bomb", () -> misc(16));
	public static final RegistryObject<Item> BOTTLE_OF_POISON = ITEMS.register("bottle_of_poison", () -> misc(16));
	public static final RegistryObject<Item> BOTTLE_OF_ALCOHOL = ITEMS.register("bottle_of_alcohol", () -> misc(16));
	public static final RegistryObject<Item> ATHELAS = ITEMS.register("athelas", () -> misc(64));

	public static final RegistryObject<Item> MEDICAL_KIT = ITEMS.register("medical_kit", MedicalKitItem::new);

	public static final RegistryObject<Item> ACONITUM = ITEMS.register("aconitum", () -> misc(64));
	public static final RegistryObject<Item> AMETHYST = ITEMS.register("amethyst", () -> misc(64));
	public static final RegistryObject<Item> BEESWAX = ITEMS.register("beeswax", () -> misc(64));
	public static final RegistryObject<Item> BLUBBER = ITEMS.register("blubber", () -> misc(64));
	public static final RegistryObject<Item> CINNABAR_ORE = ITEMS.register("cinnabar_ore", () -> misc(64));
	public static final RegistryObject<Item> COPPER_ORE = ITEMS.register("copper_ore", () -> misc(64));
	public static final RegistryObject<Item> GEM_DUST = ITEMS.register("gem_dust", () -> misc(64));
	public static final RegistryObject<Item> LEAD_ORE = ITEMS.register("lead_ore", () -> misc(64));
	public static final RegistryObject<Item> MORGUL_IRON_ORE_STONE = ITEMS.register("morgul_iron_ore_stone", () -> misc(64));
	public static final RegistryObject<Item> MORGUL_SHROOM = ITEMS.register("morgul_shroom", () -> misc(64));
	public static final RegistryObject<Item> NITER = ITEMS.register("niter", () -> misc(64));
	public static final RegistryObject<Item> PANAX = ITEMS.register("panax", () -> misc(64));
	public static final RegistryObject<Item> RUBY = ITEMS.register("ruby", () -> misc(64));
	public static final RegistryObject<Item> SALT = ITEMS.register("salt", () -> misc(64));
	public static final RegistryObject<Item> SAPPHIRE = ITEMS.register("sapphire", () -> misc(64));
	public static final RegistryObject<Item> SILVER_ORE = ITEMS.register("silver_ore", () -> misc(64));
	public static final RegistryObject<Item> SULFUR = ITEMS.register("sulfur", () -> misc(64));
	public static final RegistryObject<Item> TIN_ORE = ITEMS.register("tin_ore", () -> misc(64));
	public static final RegistryObject<Item> TOPAZ = ITEMS.register("topaz", () -> misc(64));
	public static final RegistryObject<Item> GREAT_FELLOWSHIP_PROCLAMATION = ITEMS.register("great_fellowship_proclamation", () -> new GreatFellowshipProclamationItem(new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.STORY)));

	public static final RegistryObject<Item> SILVER_COIN_ONE = ITEMS.register("silver_coin_one", () -> misc(64));
	public static final RegistryObject<Item> SILVER_COIN_TEN = ITEMS.register("silver_coin_ten", () -> misc(64));
	public static final RegistryObject<Item> SILVER_COIN_HUNDRED = ITEMS.register("silver_coin_hundred", () -> misc(64));
	public static final RegistryObject<Item> SILVER_COIN_THOUSAND = ITEMS.register("silver_coin_thousand", () -> misc(64));
	public static final RegistryObject<Item> DUNEDAIN_BANNER = ITEMS.register("dunedain_banner", () -> new ProtectionBannerItem(LOTRBlocks.DUNEDAIN_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> GONDOR_BANNER = ITEMS.register("gondor_banner", () -> new ProtectionBannerItem(LOTRBlocks.GONDOR_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> ROHAN_BANNER = ITEMS.register("rohan_banner", () -> new ProtectionBannerItem(LOTRBlocks.ROHAN_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> DALE_BANNER = ITEMS.register("dale_banner", () -> new ProtectionBannerItem(LOTRBlocks.DALE_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> LINDON_BANNER = ITEMS.register("lindon_banner", () -> new ProtectionBannerItem(LOTRBlocks.LINDON_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> LOTHLORIEN_BANNER = ITEMS.register("lothlorien_banner", () -> new ProtectionBannerItem(LOTRBlocks.LOTHLORIEN_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> DORWINION_BANNER = ITEMS.register("dorwinion_banner", () -> new ProtectionBannerItem(LOTRBlocks.DORWINION_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> WOODLAND_REALM_BANNER = ITEMS.register("woodland_realm_banner", () -> new ProtectionBannerItem(LOTRBlocks.WOODLAND_REALM_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> BLUE_MOUNTAINS_BANNER = ITEMS.register("blue_mountains_banner", () -> new ProtectionBannerItem(LOTRBlocks.BLUE_MOUNTAINS_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> DURINS_FOLK_BANNER = ITEMS.register("durins_folk_banner", () -> new ProtectionBannerItem(LOTRBlocks.DURINS_FOLK_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> MORDOR_BANNER = ITEMS.register("mordor_banner", () -> new ProtectionBannerItem(LOTRBlocks.MORDOR_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> GUNDABAD_BANNER = ITEMS.register("gundabad_banner", () -> new ProtectionBannerItem(LOTRBlocks.GUNDABAD_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> ANGMAR_BANNER = ITEMS.register("angmar_banner", () -> new ProtectionBannerItem(LOTRBlocks.ANGMAR_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> DOL_GULDUR_BANNER = ITEMS.register("dol_guldur_banner", () -> new ProtectionBannerItem(LOTRBlocks.DOL_GULDUR_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> ISENGARD_BANNER = ITEMS.register("isengard_banner", () -> new ProtectionBannerItem(LOTRBlocks.ISENGARD_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> DUNLAND_BANNER = ITEMS.register("dunland_banner", () -> new ProtectionBannerItem(LOTRBlocks.DUNLAND_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> RHUDEL_BANNER = ITEMS.register("rhudel_banner", () -> new ProtectionBannerItem(LOTRBlocks.RHUDEL_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> KHAND_BANNER = ITEMS.register("khand_banner", () -> new ProtectionBannerItem(LOTRBlocks.KHAND_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> NEAR_HARAD_BANNER = ITEMS.register("near_harad_banner", () -> new ProtectionBannerItem(LOTRBlocks.NEAR_HARAD_BANNER.get(), LOTRBlocks.WALL_BANNER.get(), new Item.Properties().func_200917_a(16).func_200916_a(LOTRItemGroups.MISC)));
	public static final RegistryObject<Item> BALLISTA = ITEMS.register("ballista", SiegeMachineItem::new);
	public static final RegistryObject<Item> CATAPULT = ITEMS.register("catapult", SiegeMachineItem::new);
	public static final RegistryObject<Item> RAM = ITEMS.register("ram", SiegeMachineItem::new);
	public static final RegistryObject<Item> BARRICADE = ITEMS.register("barricade", SiegeMachineItem::new);
	public static final RegistryObject<Item> BLACKSMITH_HAMMER = ITEMS.register("blacksmith_hammer", () -> misc(64));
	public static final RegistryObject<Item> BLAZING_POT = ITEMS.register("blazing_pot", () -> misc(64));
	public static final RegistryObject<Item> BLUE_DWARVEN_HAMMER = ITEMS.register("blue_dwarven_hammer", () -> misc(64));
	public static final RegistryObject<Item> BRONZE_HOE = ITEMS.register("bronze_hoe", () -> misc(64));
	public static final RegistryObject<Item> CRUSHER_RING = ITEMS.register("crusher_ring", () -> misc(64));
	public static final RegistryObject<Item> DWARVEN_ALE = ITEMS.register("dwarven_ale", () -> misc(64));
	public static final RegistryObject<Item> DWARVEN_BATTLEAXE = ITEMS.register("dwarven_battleaxe", () -> misc(64));
	public static final RegistryObject<Item> DWARVEN_HAMMER = ITEMS.register("dwarven_hammer", () -> misc(64));
	public static final RegistryObject<Item> DWARVEN_PICKAXE = ITEMS.register("dwarven_pickaxe", () -> misc(64));
	public static final RegistryObject<Item> ELVEN_SORCERER_BOOTS = ITEMS.register("elven_sorcerer_boots", () -> misc(64));
	public static final RegistryObject<Item> ELVEN_SORCERER_CHESTPLATE = ITEMS.register("elven_sorcerer_chestplate", () -> misc(64));
	public static final RegistryObject<Item> ELVEN_SORCERER_HELMET = ITEMS.register("elven_sorcerer_helmet", () -> misc(64));
	public static final RegistryObject<Item> ELVEN_SORCERER_LEGGINGS = ITEMS.register("elven_sorcerer_leggings", () -> misc(64));
	public static final RegistryObject<Item> GALADHRIM_HEALER_BOOTS = ITEMS.register("galadhrim_healer_boots", () -> misc(64));
	public static final RegistryObject<Item> GALADHRIM_HEALER_CHESTPLATE = ITEMS.register("galadhrim_healer_chestplate", () -> misc(64));
	public static final RegistryObject<Item> GALADHRIM_HEALER_HELMET = ITEMS.register("galadhrim_healer_helmet", () -> misc(64));
	public static final RegistryObject<Item> GALADHRIM_HEALER_LEGGINGS = ITEMS.register("galadhrim_healer_leggings", () -> misc(64));
	public static final RegistryObject<Item> GOLD_RING = ITEMS.register("gold_ring", () -> misc(64));
	public static final RegistryObject<Item> HARAD_DAGGER = ITEMS.register("harad_dagger", () -> misc(64));
	public static final RegistryObject<Item> HARAD_HELMET = ITEMS.register("harad_helmet", () -> misc(64));
	public static final RegistryObject<Item> HARNENNOR_BOOTS = ITEMS.register("harnennor_boots", () -> misc(64));
	public static final RegistryObject<Item> HARNENNOR_HELMET = ITEMS.register("harnennor_helmet", () -> misc(64));
	public static final RegistryObject<Item> HARNENNOR_LEGGINGS = ITEMS.register("harnennor_leggings", () -> misc(64));
	public static final RegistryObject<Item> IRON_BALL = ITEMS.register("iron_ball", () -> misc(64));
	public static final RegistryObject<Item> LINDON_ARCHER_BOOTS = ITEMS.register("lindon_archer_boots", () -> misc(64));
	public static final RegistryObject<Item> LINDON_ARCHER_CHESTPLATE = ITEMS.register("lindon_archer_chestplate", () -> misc(64));
	public static final RegistryObject<Item> LINDON_ARCHER_HELMET = ITEMS.register("lindon_archer_helmet", () -> misc(64));
	public static final RegistryObject<Item> LINDON_ARCHER_LEGGINGS = ITEMS.register("lindon_archer_leggings", () -> misc(64));
	public static final RegistryObject<Item> LINDON_DAGGER = ITEMS.register("lindon_dagger", () -> misc(64));
	public static final RegistryObject<Item> MIRKWOOD_SCOUT_BOOTS = ITEMS.register("mirkwood_scout_boots", () -> misc(64));
	public static final RegistryObject<Item> MIRKWOOD_SCOUT_CHESTPLATE = ITEMS.register("mirkwood_scout_chestplate", () -> misc(64));
	public static final RegistryObject<Item> MIRKWOOD_SCOUT_LEGGINGS = ITEMS.register("mirkwood_scout_leggings", () -> misc(64));
	public static final RegistryObject<Item> UMBAR_HELMET = ITEMS.register("umbar_helmet", () -> misc(64));
	public static final RegistryObject<Item> WOODEN_MUG = ITEMS.register("wooden_mug", () -> misc(64));
	public static final RegistryObject<Item> BALLISTA_BOLT = ITEMS.register("ballista_bolt", () -> misc(64));
	public static final RegistryObject<Item> BALLISTA_EXPLOSIVE_BOLT = ITEMS.register("ballista_explosive_bolt", () -> misc(64));
	public static final RegistryObject<Item> BALLISTA_HEAVY_BOLT = ITEMS.register("ballista_heavy_bolt", () -> misc(64));

	private static Item misc(int stackSize) {
		return new Item(new Item.Properties().func_200917_a(stackSize).func_200916_a(LOTRItemGroups.MISC));
	}
}
