package lotr.common.init;

import lotr.common.item.BattleaxeItem;
import lotr.common.item.DaggerItem;
import lotr.common.item.GreatFellowshipProclamationItem;
import lotr.common.item.HammerItem;
import lotr.common.item.HotbarArtifactItem;
import lotr.common.item.LongswordItem;
import lotr.common.item.MasteryBookItem;
import lotr.common.item.RetrainingBookItem;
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

	private static Item misc(int stackSize) {
		return new Item(new Item.Properties().func_200917_a(stackSize).func_200916_a(LOTRItemGroups.MISC));
	}
}
