package lotr.common.init;

import lotr.common.bannerprotection.BannerTypes;
import lotr.common.block.AlembicBlock;
import lotr.common.block.BundleBlock;
import lotr.common.block.CakelikeBlock;
import lotr.common.block.ChalkPathBlock;
import lotr.common.block.DriedReedsBlock;
import lotr.common.block.FourLeafCloverBlock;
import lotr.common.block.ProtectionBannerBlock;
import lotr.common.block.ProtectionBannerWallBlock;
import lotr.common.block.ReinforcementTableBlock;
import lotr.common.block.TrollStatueBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's blocks, created when the block registry event fires.
 */
public class LOTRBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "lotr");

	public static final RegistryObject<Block> SILVER_BLOCK = BLOCKS.register("silver_block", LOTRBlocks::metal);
	public static final RegistryObject<Block> BRONZE_BLOCK = BLOCKS.register("bronze_block", LOTRBlocks::metal);
	public static final RegistryObject<Block> COPPER_BLOCK = BLOCKS.register("copper_block", LOTRBlocks::metal);
	public static final RegistryObject<Block> DUNGEON_REGION_BLOCK = BLOCKS.register("dungeon_region_block", LOTRBlocks::unbreakable);
	public static final RegistryObject<Block> SIEGE_MID_CONTROLLER = BLOCKS.register("siege_mid_controller", LOTRBlocks::unbreakable);
	public static final RegistryObject<Block> SIEGE_OUTER_CONTROLLER = BLOCKS.register("siege_outer_controller", LOTRBlocks::unbreakable);
	public static final RegistryObject<Block> SILVER_ORE = BLOCKS.register("silver_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> COPPER_ORE = BLOCKS.register("copper_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> TIN_ORE = BLOCKS.register("tin_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> LEAD_ORE = BLOCKS.register("lead_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> MITHRIL_ORE = BLOCKS.register("mithril_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> TOPAZ_ORE = BLOCKS.register("topaz_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> AMETHYST_ORE = BLOCKS.register("amethyst_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> RUBY_ORE = BLOCKS.register("ruby_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> SAPPHIRE_ORE = BLOCKS.register("sapphire_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> REINFORCEMENT_TABLE = BLOCKS.register("reinforcement_table", ReinforcementTableBlock::new);
	public static final RegistryObject<Block> ALEMBIC = BLOCKS.register("alembic", AlembicBlock::new);
	public static final RegistryObject<Block> DIRTY_CHALK = BLOCKS.register("dirty_chalk", () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.0F, 2.0F)));
	public static final RegistryObject<Block> CHALK_PATH = BLOCKS.register("chalk_path", () -> new ChalkPathBlock(MaterialColor.field_151665_m, 1.0F, 2.0F));
	public static final RegistryObject<Block> BUNDLE = BLOCKS.register("reed_bundle", () -> new BundleBlock(MaterialColor.field_151676_q));
	public static final RegistryObject<Block> DRIED_REEDS = BLOCKS.register("dried_reeds", DriedReedsBlock::new);
	public static final RegistryObject<Block> FOUR_LEAF_CLOVER = BLOCKS.register("four_leaf_clover", FourLeafCloverBlock::new);
	public static final RegistryObject<Block> CAKELIKE = BLOCKS.register("lembas_cake", CakelikeBlock::new);
	public static final RegistryObject<Block> TROLL_STATUE = BLOCKS.register("troll_statue", TrollStatueBlock::new);

	public static final RegistryObject<Block> DUNEDAIN_BANNER = BLOCKS.register("dunedain_banner", () -> new ProtectionBannerBlock(BannerTypes.DUNEDAIN));
	public static final RegistryObject<Block> GONDOR_BANNER = BLOCKS.register("gondor_banner", () -> new ProtectionBannerBlock(BannerTypes.GONDOR));
	public static final RegistryObject<Block> ROHAN_BANNER = BLOCKS.register("rohan_banner", () -> new ProtectionBannerBlock(BannerTypes.ROHAN));
	public static final RegistryObject<Block> DALE_BANNER = BLOCKS.register("dale_banner", () -> new ProtectionBannerBlock(BannerTypes.DALE));
	public static final RegistryObject<Block> LINDON_BANNER = BLOCKS.register("lindon_banner", () -> new ProtectionBannerBlock(BannerTypes.LINDON));
	public static final RegistryObject<Block> LOTHLORIEN_BANNER = BLOCKS.register("lothlorien_banner", () -> new ProtectionBannerBlock(BannerTypes.LOTHLORIEN));
	public static final RegistryObject<Block> DORWINION_BANNER = BLOCKS.register("dorwinion_banner", () -> new ProtectionBannerBlock(BannerTypes.DORWINION));
	public static final RegistryObject<Block> WOODLAND_REALM_BANNER = BLOCKS.register("woodland_realm_banner", () -> new ProtectionBannerBlock(BannerTypes.WOODLAND_REALM));
	public static final RegistryObject<Block> BLUE_MOUNTAINS_BANNER = BLOCKS.register("blue_mountains_banner", () -> new ProtectionBannerBlock(BannerTypes.BLUE_MOUNTAINS));
	public static final RegistryObject<Block> DURINS_FOLK_BANNER = BLOCKS.register("durins_folk_banner", () -> new ProtectionBannerBlock(BannerTypes.DURINS_FOLK));
	public static final RegistryObject<Block> MORDOR_BANNER = BLOCKS.register("mordor_banner", () -> new ProtectionBannerBlock(BannerTypes.MORDOR));
	public static final RegistryObject<Block> GUNDABAD_BANNER = BLOCKS.register("gundabad_banner", () -> new ProtectionBannerBlock(BannerTypes.GUNDABAD));
	public static final RegistryObject<Block> ANGMAR_BANNER = BLOCKS.register("angmar_banner", () -> new ProtectionBannerBlock(BannerTypes.ANGMAR));
	public static final RegistryObject<Block> DOL_GULDUR_BANNER = BLOCKS.register("dol_guldur_banner", () -> new ProtectionBannerBlock(BannerTypes.DOL_GULDUR));
	public static final RegistryObject<Block> ISENGARD_BANNER = BLOCKS.register("isengard_banner", () -> new ProtectionBannerBlock(BannerTypes.ISENGARD));
	public static final RegistryObject<Block> DUNLAND_BANNER = BLOCKS.register("dunland_banner", () -> new ProtectionBannerBlock(BannerTypes.DUNLAND));
	public static final RegistryObject<Block> RHUDEL_BANNER = BLOCKS.register("rhudel_banner", () -> new ProtectionBannerBlock(BannerTypes.RHUDEL));
	public static final RegistryObject<Block> KHAND_BANNER = BLOCKS.register("khand_banner", () -> new ProtectionBannerBlock(BannerTypes.KHAND));
	public static final RegistryObject<Block> NEAR_HARAD_BANNER = BLOCKS.register("near_harad_banner", () -> new ProtectionBannerBlock(BannerTypes.NEAR_HARAD));
	/** The hanging form shared by every banner. */
	public static final RegistryObject<Block> WALL_BANNER = BLOCKS.register("wall_banner", () -> new ProtectionBannerWallBlock(BannerTypes.GONDOR));

	private static Block metal() {
		return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(5.0F, 6.0F));
	}

	private static Block ore() {
		return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 3.0F));
	}

	private static Block unbreakable() {
		return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F));
	}
}
