package lotr.common.init;

import java.util.Set;

import lotr.common.tileentity.TreasuryChestTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's tile entity types.
 */
public class LOTRTileEntities {
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "lotr");

	public static final RegistryObject<TileEntityType<TreasuryChestTileEntity>> TREASURY_CHEST = TILE_ENTITIES.register("treasury_chest", () -> new TileEntityType<>(TreasuryChestTileEntity::new, Set.of(), null));
}
