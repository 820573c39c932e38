/*
 * Connects the mod's container types to the client screens that display them. registerScreens
 * first builds one ScreenManager.IScreenFactory per custom screen, each a lambda that passes the
 * container, player inventory and title straight to that screen's constructor. It then hands each
 * container type, read through LOTRContainers with get(), together with its factory to
 * ScreenManager.func_216911_a. The treasury chest type reuses the vanilla ChestScreen instead of a
 * screen class of this mod.
 */
package lotr.client.gui.inv;

import lotr.client.gui.ExtendedCoinExchangeScreen;
import lotr.client.gui.ExtendedTradeScreen;
import lotr.client.gui.MysteriousTabletScreen;
import lotr.client.gui.WeaponGreaseScreen;
import lotr.common.init.LOTRContainers;
import lotr.common.inv.AbstractAlloyForgeContainer;
import lotr.common.inv.ExtendedCoinExchangeContainer;
import lotr.common.inv.ExtendedTradeContainer;
import lotr.common.inv.FactionCraftingContainer;
import lotr.common.inv.KegContainer;
import lotr.common.inv.MysteriousTabletContainer;
import lotr.common.inv.PouchContainer;
import lotr.common.inv.ReinforcementTableContainer;
import lotr.common.inv.WeaponGreaseContainer;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ChestScreen;

public class ContainerScreenHelper {
    /**
     * Static and stateless; each call repeats the same ten func_216911_a calls in the same order.
     */
    public static void registerScreens() {
        // The explicit type arguments tie each container class to its screen class, so a lambda
        // whose screen constructor does not accept that container fails to compile.
        ScreenManager.IScreenFactory<FactionCraftingContainer, FactionCraftingScreen> factionCraftingFactory = (container, inventory, title) -> new FactionCraftingScreen(container, inventory, title);
        // Typed on AbstractAlloyForgeContainer rather than a concrete class, so AlloyForgeScreen
        // accepts any container derived from it.
        ScreenManager.IScreenFactory<AbstractAlloyForgeContainer, AlloyForgeScreen> alloyForgeFactory = (container, inventory, title) -> new AlloyForgeScreen(container, inventory, title);
        ScreenManager.IScreenFactory<KegContainer, KegScreen> kegFactory = (container, inventory, title) -> new KegScreen(container, inventory, title);
        ScreenManager.IScreenFactory<PouchContainer, PouchScreen> pouchFactory = (container, inventory, title) -> new PouchScreen(container, inventory, title);
        ScreenManager.IScreenFactory<ExtendedTradeContainer, ExtendedTradeScreen> tradingFactory = (container, inventory, title) -> new ExtendedTradeScreen(container, inventory, title);
        ScreenManager.IScreenFactory<ExtendedCoinExchangeContainer, ExtendedCoinExchangeScreen> coinTradingFactory = (container, inventory, title) -> new ExtendedCoinExchangeScreen(container, inventory, title);
        ScreenManager.IScreenFactory<ReinforcementTableContainer, ReinforcementTableScreen> reinforcementTableFactory = (container, inventory, title) -> new ReinforcementTableScreen(container, inventory, title);
        ScreenManager.IScreenFactory<MysteriousTabletContainer, MysteriousTabletScreen> mysteriousTabletFactory = (container, inventory, title) -> new MysteriousTabletScreen(container, inventory, title);
        ScreenManager.IScreenFactory<WeaponGreaseContainer, WeaponGreaseScreen> weaponGreaseFactory = (container, inventory, title) -> new WeaponGreaseScreen(container, inventory, title);

        // Each call pairs a container type from LOTRContainers with the matching factory declared
        // above.
        ScreenManager.func_216911_a(LOTRContainers.FACTION_CRAFTING.get(), factionCraftingFactory);
        ScreenManager.func_216911_a(LOTRContainers.ALLOY_FORGE.get(), alloyForgeFactory);
        ScreenManager.func_216911_a(LOTRContainers.KEG.get(), kegFactory);
        ScreenManager.func_216911_a(LOTRContainers.POUCH.get(), pouchFactory);
        ScreenManager.func_216911_a(LOTRContainers.TRADING.get(), tradingFactory);
        ScreenManager.func_216911_a(LOTRContainers.COIN_TRADING.get(), coinTradingFactory);
        ScreenManager.func_216911_a(LOTRContainers.REINFORCENENT_TABLE.get(), reinforcementTableFactory);
        ScreenManager.func_216911_a(LOTRContainers.MYSTERIOUS_TABLET.get(), mysteriousTabletFactory);
        ScreenManager.func_216911_a(LOTRContainers.WEAPON_GREASE.get(), weaponGreaseFactory);
        // This factory is written inline with its types inferred from the call, and builds a
        // vanilla ChestScreen rather than a screen class of this mod.
        ScreenManager.func_216911_a(LOTRContainers.TREASURY_CHEST.get(), (container, inventory, title) -> new ChestScreen(container, inventory, title));
    }
}
