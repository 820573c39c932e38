/*
 * Registers the mod's tile entity types through a Forge deferred register under the "lotr"
 * namespace. Each supplier pairs a tile entity constructor with the set of blocks it may belong
 * to, and passes null for the data-fixer type. A supplier only runs when the tile-entity registry
 * event fires, which comes after blocks are registered, so the LOTRBlocks holders it reads already
 * hold their blocks.
 */
package lotr.common.init;

import java.util.Set;

import lotr.common.tileentity.AlembicTileEntity;
import lotr.common.tileentity.HangingBannerTileEntity;
import lotr.common.tileentity.HookahTileEntity;
import lotr.common.tileentity.OrcForgeTileEntity;
import lotr.common.tileentity.PalantirTileEntity;
import lotr.common.tileentity.ProtectionBannerTileEntity;
import lotr.common.tileentity.TreasuryChestTileEntity;
import lotr.common.tileentity.TrollStatueTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's tile entity types.
 */
public class LOTRTileEntities {
	/**
	 * This field must stay above the constants, because each initialiser calls register on it and
	 * static fields initialise in text order.
	 */
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "lotr");

	/**
	 * Both banner types pass an empty block set, so no block is listed as valid for them.
	 */
	public static final RegistryObject<TileEntityType<ProtectionBannerTileEntity>> BANNER_STANDING = TILE_ENTITIES.register("banner_standing", () -> new TileEntityType<>(ProtectionBannerTileEntity::new, Set.of(), null));
	public static final RegistryObject<TileEntityType<HangingBannerTileEntity>> BANNER_HANGING = TILE_ENTITIES.register("banner_hanging", () -> new TileEntityType<>(HangingBannerTileEntity::new, Set.of(), null));
	/**
	 * Each of these types lists exactly one block. The block is read through its holder's get()
	 * inside the supplier, not when the class loads.
	 */
	public static final RegistryObject<TileEntityType<TreasuryChestTileEntity>> TREASURY_CHEST = TILE_ENTITIES.register("treasury_chest", () -> new TileEntityType<>(TreasuryChestTileEntity::new, Set.of(LOTRBlocks.TREASURY_CHEST.get()), null));
	public static final RegistryObject<TileEntityType<AlembicTileEntity>> ALEMBIC = TILE_ENTITIES.register("alembic", () -> new TileEntityType<>(AlembicTileEntity::new, Set.of(LOTRBlocks.ALEMBIC.get()), null));
	public static final RegistryObject<TileEntityType<HookahTileEntity>> HOOKAH = TILE_ENTITIES.register("hookah", () -> new TileEntityType<>(HookahTileEntity::new, Set.of(LOTRBlocks.HOOKAH.get()), null));
	public static final RegistryObject<TileEntityType<PalantirTileEntity>> PALANTIR = TILE_ENTITIES.register("palantir", () -> new TileEntityType<>(PalantirTileEntity::new, Set.of(LOTRBlocks.PALANTIR.get()), null));
	public static final RegistryObject<TileEntityType<OrcForgeTileEntity>> ORC_FORGE = TILE_ENTITIES.register("orc_forge", () -> new TileEntityType<>(OrcForgeTileEntity::new, Set.of(LOTRBlocks.ORC_FORGE.get()), null));
	public static final RegistryObject<TileEntityType<TrollStatueTileEntity>> TROLL_STATUE = TILE_ENTITIES.register("troll_statue", () -> new TileEntityType<>(TrollStatueTileEntity::new, Set.of(LOTRBlocks.TROLL_STATUE.get()), null));
}
