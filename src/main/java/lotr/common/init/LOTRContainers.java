/*
 * Registers the mod's menu types under the "lotr" namespace, one RegistryObject per container
 * class, all built the same way through Forge's IForgeContainerType.create. Each entry's supplier
 * runs only when this register's entries are added during the container registry event, and a
 * field's get() is only usable after that.
 */
package lotr.common.init;

import lotr.common.inv.AlloyForgeContainer;
import lotr.common.inv.ExtendedCoinExchangeContainer;
import lotr.common.inv.ExtendedTradeContainer;
import lotr.common.inv.FactionCraftingContainer;
import lotr.common.inv.KegContainer;
import lotr.common.inv.MysteriousTabletContainer;
import lotr.common.inv.PouchContainer;
import lotr.common.inv.ReinforcementTableContainer;
import lotr.common.inv.TreasuryChestContainer;
import lotr.common.inv.WeaponGreaseContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's container (menu) types.
 */
public class LOTRContainers {
	/**
	 * Must stay declared above the fields that call register on it: static fields initialise in
	 * textual order, so a field placed before it would call register on a still-null reference and
	 * the class would fail to load.
	 */
	public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "lotr");

	/**
	 * IForgeContainerType.create takes a factory that also receives a PacketBuffer, so each ::new
	 * here resolves to a constructor taking the window id, the player inventory and that buffer; a
	 * container class without such a constructor will not compile in this list.
	 */
	public static final RegistryObject<ContainerType<ExtendedTradeContainer>> TRADING = CONTAINERS.register("trading", () -> IForgeContainerType.create(ExtendedTradeContainer::new));
	public static final RegistryObject<ContainerType<ExtendedCoinExchangeContainer>> COIN_TRADING = CONTAINERS.register("coin_trading", () -> IForgeContainerType.create(ExtendedCoinExchangeContainer::new));
	public static final RegistryObject<ContainerType<TreasuryChestContainer>> TREASURY_CHEST = CONTAINERS.register("treasury_chest", () -> IForgeContainerType.create(TreasuryChestContainer::new));
	public static final RegistryObject<ContainerType<WeaponGreaseContainer>> WEAPON_GREASE = CONTAINERS.register("weapon_grease", () -> IForgeContainerType.create(WeaponGreaseContainer::new));
	public static final RegistryObject<ContainerType<MysteriousTabletContainer>> MYSTERIOUS_TABLET = CONTAINERS.register("mysterious_tablet", () -> IForgeContainerType.create(MysteriousTabletContainer::new));
	public static final RegistryObject<ContainerType<ReinforcementTableContainer>> REINFORCENENT_TABLE = CONTAINERS.register("reinforcement_table", () -> IForgeContainerType.create(ReinforcementTableContainer::new));
	public static final RegistryObject<ContainerType<AlloyForgeContainer>> ALLOY_FORGE = CONTAINERS.register("alloy_forge", () -> IForgeContainerType.create(AlloyForgeContainer::new));
	public static final RegistryObject<ContainerType<FactionCraftingContainer>> FACTION_CRAFTING = CONTAINERS.register("faction_crafting", () -> IForgeContainerType.create(FactionCraftingContainer::new));
	public static final RegistryObject<ContainerType<KegContainer>> KEG = CONTAINERS.register("keg", () -> IForgeContainerType.create(KegContainer::new));
	public static final RegistryObject<ContainerType<PouchContainer>> POUCH = CONTAINERS.register("pouch", () -> IForgeContainerType.create(PouchContainer::new));
}
