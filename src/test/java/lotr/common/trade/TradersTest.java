/*
 * Drives the trading code end to end through the test host. Each test boots a server and a client,
 * usually spawns a Gondor smith beside Steve, then works the client screens (menu buttons, slot
 * clicks, sell and convert buttons) and checks the server's containers, trader data and inventory.
 * The helpers must run in order: bootWithSmith sets the shared smith field that clientCopy,
 * openTradeWindow and openCoinExchange use. openTradeWindow also raises Gondor alignment first,
 * because the trade button is refused below it. The tick calls between steps let server changes
 * reach the client before the next click.
 */
package lotr.common.trade;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.gui.ExtendedCoinExchangeScreen;
import lotr.client.gui.ExtendedTradeScreen;
import lotr.client.gui.ExtendedTraderMainScreen;
import lotr.client.gui.widget.button.ExtendedTradeSellButton;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.npc.GondorSmithEntity;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.entity.npc.util.ExtendedTrade;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.inv.ExtendedCoinExchangeContainer;
import lotr.common.inv.ExtendedTradeContainer;
import lotr.common.network.CPacketOpenTradeMenu;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.SkillsRegistry;
import lotr.common.util.CoinUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.DifficultyInstance;

class TradersTest extends HostTestBase {
	/**
	 * Replaced on every bootWithSmith call, so each test works with its own freshly spawned
	 * trader.
	 */
	private GondorSmithEntity smith;

	/**
	 * Runs the smith's spawn-egg setup before adding it, so it enters the world already
	 * initialised; the single tick lets the client receive the new entity before any interaction
	 * needs its client copy.
	 */
	private ServerPlayerEntity bootWithSmith(String... others) {
		ServerPlayerEntity steve = boot(others);
		smith = LOTREntities.GONDOR_SMITH.get().func_200721_a(steve.field_70170_p);
		smith.func_70107_b(1, 0, 1);
		smith.func_213386_a(steve.func_71121_q(), new DifficultyInstance(0F), SpawnReason.SPAWN_EGG, null, null);
		steve.field_70170_p.func_217376_c(smith);
		tick(1);
		return steve;
	}

	/**
	 * Looks up the client world's entity with the same numeric id as the server entity, because
	 * the client-side interaction calls below need that copy rather than the server object.
	 */
	private static Entity clientCopy(Entity e) {
		return Minecraft.func_71410_x().field_71441_e.func_73045_a(e.func_145782_y());
	}

	/** Steve, aligned with Gondor, opens the trade window from the trader's menu. */
	private ExtendedTradeScreen openTradeWindow(ServerPlayerEntity steve) {
		Minecraft mc = Minecraft.func_71410_x();
		// Alignment 20 for both the server and the client player; with less, the menu's first
		// button stays disabled, as the first test checks.
		align(steve, mc.field_71439_g, "lotr:gondor", 20);
		mc.field_71442_b.func_187097_a(mc.field_71439_g, clientCopy(smith), Hand.MAIN_HAND);
		// The tick lets the server's side of opening the menu settle before the first button, the
		// trade button, is clicked.
		Screen menu = open(mc.field_71462_r);
		tick(1);
		click(widgets(menu, Button.class).get(0));
		ExtendedTradeScreen screen = assertInstanceOf(ExtendedTradeScreen.class, mc.field_71462_r, "client setup bound the trade menu to its screen");
		// The screen must be bound to the very container the client player now has open, or its
		// clicks would act on a different menu.
		assertSame(mc.field_71439_g.field_71070_bA, screen.func_212873_a_());
		return open(screen);
	}

	/** Steve opens the coin exchange from the trader's menu. */
	private ExtendedCoinExchangeScreen openCoinExchange() {
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71442_b.func_187097_a(mc.field_71439_g, clientCopy(smith), Hand.MAIN_HAND);
		Screen menu = open(mc.field_71462_r);
		tick(1);
		// The second menu button leads to the coin exchange; the cast fails if anything else
		// opened.
		click(widgets(menu, Button.class).get(1));
		return open((ExtendedCoinExchangeScreen) mc.field_71462_r);
	}

	/**
	 * A stack of hundred-value coins: coins(1) is worth 100, the starting balance the buy test
	 * subtracts prices from.
	 */
	private static ItemStack coins(int hundreds) {
		return new ItemStack(LOTRItems.SILVER_COIN_HUNDRED.get(), hundreds);
	}

	@Test
	void tradeWindowOffersTheProfilesTradesAndLowAlignmentIsRefused() {
		ServerPlayerEntity steve = bootWithSmith();
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71442_b.func_187097_a(mc.field_71439_g, clientCopy(smith), Hand.MAIN_HAND);
		Screen menu = open(mc.field_71462_r);
		tick(1);
		// Checked before any alignment is given, so the button is disabled by the trader's
		// requirement alone.
		assertFalse(widgets(menu, Button.class).get(0).field_230693_o_, "the trade button stays off below the required alignment");
		// The packet goes straight to the server, around the disabled button, to show that the
		// server also refuses: Steve gets the message and no container opens.
		LOTRPacketHandler.sendToServer(new CPacketOpenTradeMenu(smith.func_145782_y()));
		assertTrue(output.contains("[to Steve] gui.lotr.trading.trader_alignment_too_low"), output.toString());
		assertNull(steve.field_71070_bA);

		openTradeWindow(steve);
		assertTrue(steve.field_71070_bA instanceof ExtendedTradeContainer);
		List<String> profileSells = List.of("lotr:iron_dagger", "lotr:iron_longsword", "lotr:iron_spear", "lotr:iron_hammer");
		List<ExtendedTrade> sells = smith.getTraderData().getSells();
		// The profile yields two or three sells drawn from the four listed items; the choice
		// varies, so only membership is checked.
		assertTrue(sells.size() >= 2 && sells.size() <= 3);
		for (ExtendedTrade trade : sells) {
			assertTrue(profileSells.contains(trade.getStack().func_77973_b().getRegistryName().toString()), trade.getStack().toString());
		}
		ExtendedTradeContainer client = (ExtendedTradeContainer) mc.field_71439_g.field_71070_bA;
		// The client container's slot 0 shows the server's first sell, so both sides have the same
		// list.
		assertEquals(sells.get(0).getStack().func_77973_b(), client.func_75139_a(0).func_75211_c().func_77973_b());
	}

	@Test
	void buyingTakesThePriceOnlyWhenThePlayerCanPay() {
		ServerPlayerEntity steve = bootWithSmith();
		ExtendedTradeScreen screen = openTradeWindow(steve);
		ExtendedTrade trade = smith.getTraderData().getSells().get(0);
		// Stock before any click, so both the failed and the successful buy can be measured
		// against it.
		int left = trade.getQuantityLeft();
		// With an empty inventory the click must leave the cursor empty and the stock untouched.
		clickSlot(screen, 0);
		assertTrue(steve.field_71071_by.func_70445_o().func_190926_b(), "no coins, no sale");
		assertEquals(left, trade.getQuantityLeft());

		steve.field_71071_by.func_70299_a(0, coins(1));
		// The tick lets the client see the coin before the next click.
		tick(1);
		clickSlot(screen, 0);
		assertEquals(trade.getStack().func_77973_b(), steve.field_71071_by.func_70445_o().func_77973_b());
		// The whole inventory value drops by the price, with the rest left as change: a price of
		// 30 leaves 70.
		assertEquals(100 - trade.getPrice(), CoinUtils.totalValueInPlayerInventory(steve.field_71071_by));
		assertEquals(left - 1, trade.getQuantityLeft());

		// bartering: a fifth off what the trader sells, charged as shown
		screen.func_231175_as__();
		// Closes the window and empties the stack Steve held after the first buy, then grants
		// skill 1200 on the server; reopening makes the screen receive the reduced prices.
		steve.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		LOTRLevelData.serverInstance().getData(steve).getCombatData().addNewPerk(SkillsRegistry.SKILLS.get(1200));
		screen = openTradeWindow(steve);
		// The discount truncates: a price of 37 gives 29.6, which is shown and charged as 29.
		int price = (int) (trade.getPrice() * 0.8F);
		assertEquals(price, screen.func_212873_a_().getSoldPrices()[0]);
		clickSlot(screen, 0);
		// Both buys together: 100, less the full price, less the discounted one.
		assertEquals(100 - trade.getPrice() - price, CoinUtils.totalValueInPlayerInventory(steve.field_71071_by));
	}

	@Test
	void sellingPaysCoinsAndUpdatesTheClientsQuantities() {
		ServerPlayerEntity steve = bootWithSmith();
		ExtendedTradeScreen screen = openTradeWindow(steve);
		ExtendedTrade buy = smith.getTraderData().getBuys().get(0);
		int left = buy.getQuantityLeft();
		// Three of the item the trader buys, put in inventory slot 0.
		steve.field_71071_by.func_70299_a(0, new ItemStack(buy.getStack().func_77973_b(), 3));
		tick(1);
		// Slot 54 is taken here to hold that stack and 18 to take it for sale, so picking it up
		// and dropping it there offers all three before the sell button is pressed.
		clickSlot(screen, 54);
		clickSlot(screen, 18);
		click(widgets(screen, ExtendedTradeSellButton.class).get(0));
		// Steve starts with no coins, so his whole balance is the payment, three times the price.
		assertEquals(3 * buy.getPrice(), CoinUtils.totalValueInPlayerInventory(steve.field_71071_by));
		assertEquals(left - 3, buy.getQuantityLeft());
		ExtendedTradeContainer client = screen.func_212873_a_();
		// The client's copy of the bought quantities already shows the three sold, without
		// reopening the window.
		assertEquals(left - 3, client.getBoughtQuantities()[0]);

		// nose of value: the trader pays a fifth more
		LOTRLevelData.serverInstance().getData(steve).getCombatData().addNewPerk(SkillsRegistry.SKILLS.get(1203));
		// Five more in inventory slot 8, which is screen slot 62, eight past slot 54. The perk
		// applies without reopening the window.
		steve.field_71071_by.func_70299_a(8, new ItemStack(buy.getStack().func_77973_b(), 5));
		tick(1);
		clickSlot(screen, 62);
		clickSlot(screen, 18);
		click(widgets(screen, ExtendedTradeSellButton.class).get(0));
		// The 1.2 bonus is truncated on the whole lot of five, not item by item: with a price of
		// 7, 3 × 7 = 21 plus (int)(5 × 7 × 1.2) = 42 makes 63.
		assertEquals(3 * buy.getPrice() + (int) (5 * buy.getPrice() * 1.2F), CoinUtils.totalValueInPlayerInventory(steve.field_71071_by));
	}

	@Test
	void coinsExchangeUpAndDown() {
		ServerPlayerEntity steve = bootWithSmith();
		Minecraft mc = Minecraft.func_71410_x();
		align(steve, mc.field_71439_g, "lotr:gondor", 20);
		steve.field_71071_by.func_70299_a(0, coins(1));
		// The starting balance is one hundred coin in slot 0 and twenty ten coins in slot 1.
		steve.field_71071_by.func_70299_a(1, new ItemStack(LOTRItems.SILVER_COIN_TEN.get(), 20));
		ExtendedCoinExchangeScreen screen = openCoinExchange();
		ExtendedCoinExchangeContainer server = (ExtendedCoinExchangeContainer) steve.field_71070_bA;
		List<ImageButton> convert = widgets(screen, ImageButton.class);

		// Screen slots 32 and 33 are used as inventory slots 0 and 1. Each is carried to slot 0,
		// the exchange input, before a convert button is pressed.
		clickSlot(screen, 32);
		clickSlot(screen, 0);
		// The first convert button breaks the hundred into ten tens in the left output.
		click(convert.get(0));
		assertEquals(LOTRItems.SILVER_COIN_TEN.get(), server.leftOutputSlot.func_75211_c().func_77973_b());
		assertEquals(10, server.leftOutputSlot.func_75211_c().func_190916_E());
		tick(1);
		// After a tick the client container shows the same ten, so the result reaches the client.
		assertEquals(10, screen.func_212873_a_().leftOutputSlot.func_75211_c().func_190916_E(), "the client shows the result");

		// Clears the left output on the server so it does not get in the way of the next
		// conversion.
		server.leftOutputSlot.func_75215_d(ItemStack.field_190927_a);
		clickSlot(screen, 33);
		clickSlot(screen, 0);
		// The second button turns the twenty tens into two hundreds in the right output: 20 × 10 =
		// 200.
		click(convert.get(1));
		assertEquals(LOTRItems.SILVER_COIN_HUNDRED.get(), server.rightOutputSlot.func_75211_c().func_77973_b());
		assertEquals(2, server.rightOutputSlot.func_75211_c().func_190916_E());
	}

	@Test
	void exchangingDownOntoCoinsAlreadyOutMakesNoCoinsFromNothing() {
		ServerPlayerEntity steve = bootWithSmith();
		Minecraft mc = Minecraft.func_71410_x();
		align(steve, mc.field_71439_g, "lotr:gondor", 20);
		steve.field_71071_by.func_70299_a(0, new ItemStack(LOTRItems.SILVER_COIN_THOUSAND.get()));
		steve.field_71071_by.func_70299_a(1, new ItemStack(LOTRItems.SILVER_COIN_THOUSAND.get()));
		ExtendedCoinExchangeScreen screen = openCoinExchange();
		ExtendedCoinExchangeContainer server = (ExtendedCoinExchangeContainer) steve.field_71070_bA;
		// Each thousand coin in turn goes to the input and is broken down. The second conversion
		// lands on the ten hundreds the first one left in the left output.
		for (int slot = 32; slot <= 33; slot++) {
			clickSlot(screen, slot);
			clickSlot(screen, 0);
			click(widgets(screen, ImageButton.class).get(0));
		}
		// Exactly twenty means the second conversion added only its own ten; the empty input shows
		// nothing was left behind.
		assertEquals(20, server.leftOutputSlot.func_75211_c().func_190916_E(), "two thousands make twenty hundreds");
		assertTrue(server.inputSlot.func_75211_c().func_190926_b());
	}

	@Test
	void closingEndsTradingAndTheTraderRestocksAndRefreshes() {
		ServerPlayerEntity steve = bootWithSmith();
		ExtendedTradeScreen screen = openTradeWindow(steve);
		screen.func_231175_as__();
		// Closing must release the smith; otherwise other players would keep getting the busy
		// refusal tested below.
		assertFalse(smith.getPlayerInteractingWith().isPresent());

		ExtendedTrade trade = smith.getTraderData().getSells().get(0);
		// Takes two from a stock assumed full. After 1201 ticks one has come back, giving the
		// original quantity minus one.
		trade.setQuantityLeft(trade.getQuantityLeft() - 2);
		tick(1201);
		assertEquals(trade.getOriginalQuantity() - 1, trade.getQuantityLeft(), "one back every 1200 ticks");

		// Counting 201 sales locks the trades after one tick; 600 ticks later the lock lifts and
		// the sell list holds new trade objects.
		smith.getTraderData().incrementTradeSoldToPlayerCount(201);
		tick(1);
		assertTrue(smith.getTraderData().isTradesLocked());
		tick(600);
		assertFalse(smith.getTraderData().isTradesLocked());
		assertNotSame(trade, smith.getTraderData().getSells().get(0), "new trades after the lock");
	}

	@Test
	void rightClickOpensTheTraderMenuAndABusyTraderRefusesOthers() {
		ServerPlayerEntity steve = bootWithSmith("Alex");
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71442_b.func_187097_a(mc.field_71439_g, clientCopy(smith), Hand.MAIN_HAND);
		assertTrue(mc.field_71462_r instanceof ExtendedTraderMainScreen);
		// The smith records Steve's id as the player it is trading with while his menu is open.
		assertEquals(steve.func_110124_au(), smith.getPlayerInteractingWith().orElseThrow());

		// Alex interacts on the server side while Steve still holds the smith, and gets only the
		// busy message.
		player("Alex").func_190775_a(smith, Hand.MAIN_HAND);
		assertTrue(output.contains("[to Alex] gui.lotr.trading.trader_busy"), output.toString());
	}

	@Test
	void theChieftainsWarlockAndShamanTradeFromTheirProfiles() {
		ServerPlayerEntity steve = boot();
		Minecraft mc = Minecraft.func_71410_x();
		// Each trader type is mapped to the faction whose alignment it checks. Map.of has no fixed
		// order, so every pass resets what it relies on: alignment, the trader and slot 0.
		Map<EntityType<? extends NPCEntity>, String> factions = Map.of(LOTREntities.ANGMAR_CHIEFTAIN.get(), "lotr:angmar", LOTREntities.GUNDABAD_CHIEFTAIN.get(), "lotr:northern_orcs",
				LOTREntities.MORDOR_CHIEFTAIN.get(), "lotr:mordor", LOTREntities.URUK_CHIEFTAIN.get(), "lotr:isengard", LOTREntities.DOL_GULDUR_WARLOCK.get(), "lotr:dol_guldur",
				LOTREntities.HALF_TROLL_SHAMAN.get(), "lotr:half_trolls");
		List<Item> bought = new ArrayList<>();
		factions.forEach((type, faction) -> {
			// Alignment 10 with the trader's faction, which the assertion below shows is enough
			// for these traders.
			align(steve, mc.field_71439_g, faction, 10);
			NPCEntity trader = type.func_200721_a(steve.field_70170_p);
			trader.func_70107_b(1, 0, 1);
			trader.func_213386_a(steve.func_71121_q(), new DifficultyInstance(0F), SpawnReason.SPAWN_EGG, null, null);
			steve.field_70170_p.func_217376_c(trader);
			// time enough for a trader that hunts Steve to take him as its target, and refuse him
			tick(100);
			// one that wandered off meanwhile is met again where it was spawned, within its 8 blocks of trading
			trader.func_70107_b(1, 0, 1);
			mc.field_71442_b.func_187097_a(mc.field_71439_g, clientCopy(trader), Hand.MAIN_HAND);
			Screen menu = open(mc.field_71462_r);
			tick(1);
			click(widgets(menu, Button.class).get(0));
			assertInstanceOf(ExtendedTradeContainer.class, steve.field_71070_bA, type.toString());
			ExtendedTrade trade = ((TraderEntity) trader).getTraderData().getSells().get(0);
			// Overwrites slot 0 with 64 hundreds, a balance of 6400, for this pass's buy.
			steve.field_71071_by.func_70299_a(0, coins(64));
			tick(1);
			clickSlot(open((ExtendedTradeScreen) mc.field_71462_r), 0);
			assertEquals(trade.getStack().func_77973_b(), steve.field_71071_by.func_70445_o().func_77973_b(), "a buy goes through: " + type);
			bought.add(trade.getStack().func_77973_b());
			// closed with the bought item on the cursor: it drops, to be picked up again
			mc.field_71462_r.func_231175_as__();
			trader.func_70106_y();
		});
		// After 50 ticks each dropped item must be back in one of the 36 main inventory slots.
		tick(50);
		bought.forEach(item -> assertTrue(IntStream.range(0, 36).anyMatch(i -> steve.field_71071_by.func_70301_a(i).func_77973_b() == item), item + " was picked up again"));
	}
}
