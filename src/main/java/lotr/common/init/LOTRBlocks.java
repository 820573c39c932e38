/*
 * Declares the mod's blocks as deferred registry entries. Each field pairs an id in the "lotr"
 * namespace with a supplier that builds the block when the block registry event fires; from then
 * on, the RegistryObject holds that block. Most entries go through small helpers that fix a
 * material and hardness (metal, ore, unbreakable) or set only a material (props, block). Blocks
 * with special behaviour use their own classes instead.
 */
package lotr.common.init;

import java.util.function.Supplier;

import lotr.common.bannerprotection.BannerTypes;
import lotr.common.block.AlembicBlock;
import lotr.common.block.BundleBlock;
import lotr.common.block.CakelikeBlock;
import lotr.common.block.ChalkPathBlock;
import lotr.common.block.DriedReedsBlock;
import lotr.common.block.FactionCraftingTableBlock;
import lotr.common.block.FourLeafCloverBlock;
import lotr.common.block.GateBlock;
import lotr.common.block.HookahBlock;
import lotr.common.block.MirkOakLeavesBlock;
import lotr.common.block.OrcForgeBlock;
import lotr.common.block.PalantirBlock;
import lotr.common.block.ProtectionBannerBlock;
import lotr.common.block.ProtectionBannerWallBlock;
import lotr.common.block.ReinforcementTableBlock;
import lotr.common.block.TreasuryChestBlock;
import lotr.common.block.TrollStatueBlock;
import lotr.common.block.trees.AppleTree;
import lotr.common.block.trees.AspenTree;
import lotr.common.block.trees.CedarTree;
import lotr.common.block.trees.CherryTree;
import lotr.common.block.trees.CulumaldaTree;
import lotr.common.block.trees.CypressTree;
import lotr.common.block.trees.FirTree;
import lotr.common.block.trees.LairelosseTree;
import lotr.common.block.trees.LarchTree;
import lotr.common.block.trees.PearTree;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's blocks, created when the block registry event fires.
 */
public class LOTRBlocks {
	/**
	 * Nothing here exists in the game until this register is attached to the mod event bus. Until
	 * the block registry event fires, the RegistryObject fields hold no block.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "lotr");

	/**
	 * A method reference builds a new Block on every call. The three metal blocks therefore share
	 * settings but are separate objects, one for each id.
	 */
	public static final RegistryObject<Block> SILVER_BLOCK = BLOCKS.register("silver_block", LOTRBlocks::metal);
	public static final RegistryObject<Block> BRONZE_BLOCK = BLOCKS.register("bronze_block", LOTRBlocks::metal);
	public static final RegistryObject<Block> COPPER_BLOCK = BLOCKS.register("copper_block", LOTRBlocks::metal);
	/**
	 * Region and siege markers use unbreakable, so players cannot mine them and explosions leave
	 * them standing.
	 */
	public static final RegistryObject<Block> DUNGEON_REGION_BLOCK = BLOCKS.register("dungeon_region_block", LOTRBlocks::unbreakable);
	public static final RegistryObject<Block> SIEGE_MID_CONTROLLER = BLOCKS.register("siege_mid_controller", LOTRBlocks::unbreakable);
	public static final RegistryObject<Block> SIEGE_OUTER_CONTROLLER = BLOCKS.register("siege_outer_controller", LOTRBlocks::unbreakable);
	/**
	 * All nine ores share one setting: rock material with hardness and resistance both 3.
	 */
	public static final RegistryObject<Block> SILVER_ORE = BLOCKS.register("silver_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> COPPER_ORE = BLOCKS.register("copper_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> TIN_ORE = BLOCKS.register("tin_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> LEAD_ORE = BLOCKS.register("lead_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> MITHRIL_ORE = BLOCKS.register("mithril_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> TOPAZ_ORE = BLOCKS.register("topaz_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> AMETHYST_ORE = BLOCKS.register("amethyst_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> RUBY_ORE = BLOCKS.register("ruby_ore", LOTRBlocks::ore);
	public static final RegistryObject<Block> SAPPHIRE_ORE = BLOCKS.register("sapphire_ore", LOTRBlocks::ore);
	/**
	 * Blocks with a class of their own pass its constructor as the supplier, and their properties
	 * are chosen inside that class.
	 */
	public static final RegistryObject<Block> REINFORCEMENT_TABLE = BLOCKS.register("reinforcement_table", ReinforcementTableBlock::new);
	public static final RegistryObject<Block> ALEMBIC = BLOCKS.register("alembic", AlembicBlock::new);
	/**
	 * Rock material with hardness 1 and resistance 2.
	 */
	public static final RegistryObject<Block> DIRTY_CHALK = BLOCKS.register("dirty_chalk", () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.0F, 2.0F)));
	/**
	 * ChalkPathBlock takes a map colour plus the same 1.0 and 2.0 as DIRTY_CHALK; what it does
	 * with those numbers is decided inside that class.
	 */
	public static final RegistryObject<Block> CHALK_PATH = BLOCKS.register("chalk_path", () -> new ChalkPathBlock(MaterialColor.field_151665_m, 1.0F, 2.0F));
	/**
	 * The id is "reed_bundle", not the field name. Worlds, models and loot tables refer to the id,
	 * so renaming the field changes nothing for them, but changing the string changes which block
	 * they find.
	 */
	public static final RegistryObject<Block> BUNDLE = BLOCKS.register("reed_bundle", () -> new BundleBlock(MaterialColor.field_151676_q));
	public static final RegistryObject<Block> DRIED_REEDS = BLOCKS.register("dried_reeds", DriedReedsBlock::new);
	public static final RegistryObject<Block> FOUR_LEAF_CLOVER = BLOCKS.register("four_leaf_clover", FourLeafCloverBlock::new);
	/**
	 * Registered as "lembas_cake", although the field is called CAKELIKE.
	 */
	public static final RegistryObject<Block> CAKELIKE = BLOCKS.register("lembas_cake", CakelikeBlock::new);
	public static final RegistryObject<Block> TROLL_STATUE = BLOCKS.register("troll_statue", TrollStatueBlock::new);
	public static final RegistryObject<Block> TREASURY_CHEST = BLOCKS.register("treasury_chest", TreasuryChestBlock::new);

	/**
	 * Each standing banner is a separate block tied to one BannerTypes value, so a new faction
	 * banner needs a new entry here with its own id.
	 */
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

	/**
	 * block builds a plain Block from the material alone. Hardness and resistance stay at the
	 * Properties defaults, and the block has no shape or behaviour beyond that of a plain full
	 * block.
	 */
	public static final RegistryObject<Block> MORDOR_ROCK = block("mordor_rock", Material.field_151576_e);
	public static final RegistryObject<Block> MORDOR_DIRT = block("mordor_dirt", Material.field_151578_c);
	/**
	 * Uses the material that vanilla sand and gravel use.
	 */
	public static final RegistryObject<Block> MORDOR_GRAVEL = block("mordor_gravel", Material.field_151595_p);
	public static final RegistryObject<Block> MORGUL_IRON_ORE = block("morgul_iron_ore", Material.field_151576_e);
	public static final RegistryObject<Block> DURNOR_ORE = block("durnor_ore", Material.field_151576_e);
	public static final RegistryObject<Block> GULDURIL_CRYSTAL = block("gulduril_crystal", Material.field_151576_e);

	/**
	 * The forge and the crafting tables get material-only properties from props; any further
	 * setting is left to their own classes.
	 */
	public static final RegistryObject<Block> ORC_FORGE = register("orc_forge", () -> new OrcForgeBlock(props(Material.field_151576_e)));
	/**
	 * Both faction crafting tables use FactionCraftingTableBlock with wood material, so only their
	 * ids tell them apart here.
	 */
	public static final RegistryObject<Block> DOL_GULDUR_CRAFTING_TABLE = register("dol_guldur_crafting_table", () -> new FactionCraftingTableBlock(props(Material.field_151575_d)));
	public static final RegistryObject<Block> DOL_GULDUR_BRICK = block("dol_guldur_brick", Material.field_151576_e);
	public static final RegistryObject<Block> MOSSY_DOL_GULDUR_BRICK = block("mossy_dol_guldur_brick", Material.field_151576_e);
	public static final RegistryObject<Block> CRACKED_DOL_GULDUR_BRICK = block("cracked_dol_guldur_brick", Material.field_151576_e);
	public static final RegistryObject<Block> CRACKED_DOL_GULDUR_BRICK_WALL = block("cracked_dol_guldur_brick_wall", Material.field_151576_e);
	public static final RegistryObject<Block> RHUNIC_CRAFTING_TABLE = register("rhunic_crafting_table", () -> new FactionCraftingTableBlock(props(Material.field_151575_d)));
	public static final RegistryObject<Block> RHUNIC_BRICK = block("rhunic_brick", Material.field_151576_e);
	public static final RegistryObject<Block> RHUNIC_WALL = block("rhunic_wall", Material.field_151576_e);
	public static final RegistryObject<Block> BRONZE_LANTERN = block("bronze_lantern", Material.field_151576_e);

	/**
	 * Logs and leaves made through block are plain blocks of wood or leaves material.
	 */
	public static final RegistryObject<Block> MIRK_OAK_LOG = block("mirk_oak_log", Material.field_151575_d);
	/**
	 * MIRK_OAK_LEAVES is the only leaves entry here with a class of its own.
	 */
	public static final RegistryObject<Block> MIRK_OAK_LEAVES = register("mirk_oak_leaves", () -> new MirkOakLeavesBlock(props(Material.field_151584_j)));
	public static final RegistryObject<Block> BEECH_LOG = block("beech_log", Material.field_151575_d);
	public static final RegistryObject<Block> BEECH_LEAVES = block("beech_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> CYPRESS_LOG = block("cypress_log", Material.field_151575_d);
	public static final RegistryObject<Block> CYPRESS_LEAVES = block("cypress_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> PINE_LOG = block("pine_log", Material.field_151575_d);
	public static final RegistryObject<Block> PINE_LEAVES = block("pine_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> APPLE_LEAVES = block("apple_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> PEAR_LEAVES = block("pear_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> ASPEN_LOG = block("aspen_log", Material.field_151575_d);
	public static final RegistryObject<Block> ASPEN_LEAVES = block("aspen_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> CEDAR_LOG = block("cedar_log", Material.field_151575_d);
	public static final RegistryObject<Block> CEDAR_LEAVES = block("cedar_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> CHERRY_LOG = block("cherry_log", Material.field_151575_d);
	public static final RegistryObject<Block> CHERRY_LEAVES = block("cherry_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> CULUMALDA_LOG = block("culumalda_log", Material.field_151575_d);
	public static final RegistryObject<Block> CULUMALDA_LEAVES = block("culumalda_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> FIR_LOG = block("fir_log", Material.field_151575_d);
	public static final RegistryObject<Block> FIR_LEAVES = block("fir_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> LAIRELOSSE_LOG = block("lairelosse_log", Material.field_151575_d);
	public static final RegistryObject<Block> LAIRELOSSE_LEAVES = block("lairelosse_leaves", Material.field_151584_j);
	public static final RegistryObject<Block> LARCH_LOG = block("larch_log", Material.field_151575_d);
	public static final RegistryObject<Block> LARCH_LEAVES = block("larch_leaves", Material.field_151584_j);
	/**
	 * Every sapling is a vanilla SaplingBlock with a new tree object and plant material. It does
	 * not block movement, and it ticks randomly, which sapling growth relies on. With hardness 0
	 * it breaks instantly.
	 */
	public static final RegistryObject<Block> APPLE_SAPLING = register("apple_sapling", () -> new SaplingBlock(new AppleTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> ASPEN_SAPLING = register("aspen_sapling", () -> new SaplingBlock(new AspenTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> CEDAR_SAPLING = register("cedar_sapling", () -> new SaplingBlock(new CedarTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> CHERRY_SAPLING = register("cherry_sapling", () -> new SaplingBlock(new CherryTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> CULUMALDA_SAPLING = register("culumalda_sapling", () -> new SaplingBlock(new CulumaldaTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> CYPRESS_SAPLING = register("cypress_sapling", () -> new SaplingBlock(new CypressTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> FIR_SAPLING = register("fir_sapling", () -> new SaplingBlock(new FirTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> LAIRELOSSE_SAPLING = register("lairelosse_sapling", () -> new SaplingBlock(new LairelosseTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	public static final RegistryObject<Block> LARCH_SAPLING = register("larch_sapling", () -> new SaplingBlock(new LarchTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));
	/**
	 * Same settings as the other saplings; only the tree class differs.
	 */
	public static final RegistryObject<Block> PEAR_SAPLING = register("pear_sapling", () -> new SaplingBlock(new PearTree(), props(Material.field_151585_k).func_200942_a().func_200944_c().func_200943_b(0.0F)));

	/**
	 * These mushroom and herb entries are plain plant-material blocks made through block, so they
	 * get none of the sapling settings above.
	 */
	public static final RegistryObject<Block> MIRK_SHROOM = block("mirk_shroom", Material.field_151585_k);
	public static final RegistryObject<Block> PANAX = block("panax", Material.field_151585_k);
	public static final RegistryObject<Block> ACONITUM = block("aconitum", Material.field_151585_k);
	public static final RegistryObject<Block> WILD_TEA = block("wild_tea", Material.field_151585_k);

	public static final RegistryObject<Block> DURNOR_BLOCK = block("durnor_block", Material.field_151576_e);
	/**
	 * HOOKAH and PALANTIR pass their constructors through register, which works the same as
	 * calling BLOCKS.register directly.
	 */
	public static final RegistryObject<Block> HOOKAH = register("hookah", HookahBlock::new);
	public static final RegistryObject<Block> PALANTIR = register("palantir", PalantirBlock::new);
	/** Battered by rams in a siege; banner protection treats it as a door. */
	public static final RegistryObject<Block> WOODEN_GATE = register("wooden_gate", () -> new GateBlock(props(Material.field_151575_d).func_200948_a(3.0F, 5.0F)));

	/**
	 * Iron material with hardness 5 and resistance 6.
	 */
	private static Block metal() {
		return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(5.0F, 6.0F));
	}

	/**
	 * Rock material with hardness and resistance both 3.
	 */
	private static Block ore() {
		return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 3.0F));
	}

	/**
	 * Negative hardness makes the block impossible to mine. A resistance of 3600000 matches
	 * bedrock, so explosions cannot break it either.
	 */
	private static Block unbreakable() {
		return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F));
	}

	/**
	 * Only the material is set here. Callers chain further settings onto the returned Properties,
	 * as the saplings and WOODEN_GATE do.
	 */
	private static AbstractBlock.Properties props(Material material) {
		return AbstractBlock.Properties.func_200945_a(material);
	}

	/**
	 * The supplier captures the material and builds a new Block whenever the register calls it
	 * during the event.
	 */
	private static RegistryObject<Block> block(String name, Material material) {
		return register(name, () -> new Block(props(material)));
	}

	/**
	 * A thin wrapper over BLOCKS.register; entries above use either one.
	 */
	private static RegistryObject<Block> register(String name, Supplier<Block> block) {
		return BLOCKS.register(name, block);
	}
}
