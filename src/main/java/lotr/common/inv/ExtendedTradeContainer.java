/*
 * Runs a trading screen between a player and a trader NPC. The top nine slots show items the
 * trader sells, the next nine show items it buys, then come a nine-slot sell area and the player's
 * own inventory. The server packs the trader's prices, remaining quantities and the 18 display
 * stacks into NBT with writeContainerInitData, and the client constructor reads them back by the
 * same keys. Clicking or shift-clicking a sold item spends coins and hands over copies of its
 * display stack. Items placed in the sell area are paid for by handleSellItemsToTrader, which pays
 * out coins and sends the new quantities to the player.
 */
package lotr.common.inv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lotr.common.LOTRLog;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.entity.npc.util.ExtendedTrade;
import lotr.common.entity.npc.util.TradeUtils;
import lotr.common.init.LOTRContainers;
import lotr.common.init.LOTRItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketUpdateTradeQuantities;
import lotr.common.util.CoinUtils;
import lotr.common.util.ExtendedItemStackUtils;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Slot indices follow the order the constructor adds them: 0-8 sold display, 9-17 bought display,
 * 18-26 sell area, 27-53 player main inventory and 54-62 hotbar. The click handlers rely on these
 * ranges.
 */
public class ExtendedTradeContainer extends Container {
    public static final ITextComponent CONTAINER_TITLE = new TranslationTextComponent("container.lotr.trading");
    private boolean tradedYet = false;
    private World level;
    public NPCEntity traderNPC;
    public final TraderEntity trader;
    /**
     * Slots 0-8 hold one trade's worth of each item the trader sells, and slots 9-17 one trade's
     * worth of each item it buys.
     */
    private IInventory displayInventory = new Inventory(18);
    /**
     * Holds what the player offers for sale; closing the container hands its contents back to the
     * player.
     */
    public Inventory sellInventory = new Inventory(9);
    /**
     * Entry k pairs with display slot k. The constructor replaces these arrays with the ones read
     * from NBT, so their length is whatever the server wrote.
     */
    private int[] soldPrices = new int[9];
    private int[] soldQuantities = new int[9];
    private int[] soldOriginalQuantities = new int[9];
    /**
     * Entry k pairs with display slot k + 9, the k-th item the trader buys.
     */
    private int[] boughtPrices = new int[9];
    private int[] boughtQuantities = new int[9];
    private int[] boughtOriginalQuantities = new int[9];
    private PlayerEntity player;

    /**
     * Runs on the client, and extraData must carry the compound written by writeContainerInitData.
     * The entity id is looked up in the player's world and cast to both NPCEntity and
     * TraderEntity, so an entity that is not a trader fails with a ClassCastException.
     */
    public ExtendedTradeContainer(final int containerId, final PlayerInventory playerInventory, final PacketBuffer extraData) {
        super(LOTRContainers.TRADING.get(), containerId);
        final CompoundNBT nbt = extraData.func_244273_m();
        this.level = playerInventory.field_70458_d.field_70170_p;
        this.player = playerInventory.field_70458_d;
        // Checked only when assertions are enabled.
        assert nbt != null;
        this.traderNPC = (NPCEntity) this.level.func_73045_a(nbt.func_74762_e("entityId"));
        this.trader = (TraderEntity) this.traderNPC;
        final List<ItemStack> displayItems = new ArrayList<>();
        final ListNBT list = nbt.func_150295_c("displayItems", 10);
        // Entries keep list order, so the first nine become sold display slots and the next nine
        // bought ones.
        for (int i = 0; i < list.size(); ++i) {
            final CompoundNBT node = list.func_150305_b(i);
            if (node != null) {
                final ItemStack item = ItemStack.func_199557_a(node.func_74775_l("item"));
                displayItems.add(item);
            }
        }
        // Exactly 18 stacks are required because every display slot is filled below; the raw NBT
        // is logged before the exception.
        if (displayItems.size() != 18) {
            LOTRLog.error(nbt.func_150285_a_());
            throw new IllegalArgumentException("Failed opening trade container with non 18 display inventory!");
        }
        for (int j = 0; j < 18; ++j) {
            this.displayInventory.func_70299_a(j, displayItems.get(j));
        }
        // These keys must match writeContainerInitData; the arrays read here replace the
        // nine-element defaults.
        this.soldPrices = nbt.func_74759_k("sp");
        this.soldQuantities = nbt.func_74759_k("sq");
        this.boughtPrices = nbt.func_74759_k("bp");
        this.boughtQuantities = nbt.func_74759_k("bq");
        this.boughtOriginalQuantities = nbt.func_74759_k("boq");
        this.soldOriginalQuantities = nbt.func_74759_k("soq");
        for (int k = 0; k < 9; ++k) {
            // Sold row: items report as takeable but nothing can be placed here. Buying happens in
            // the click handlers, which intercept clicks on these slots first.
            this.func_75146_a(new Slot(this.displayInventory, k, 8 + k * 18, 40) {
                @Override
                public boolean func_82869_a(final PlayerEntity playerIn) {
                    return true;
                }

                public boolean func_75214_a(final ItemStack itemStack) {
                    return false;
                }
            });
        }
        for (int k = 0; k < 9; ++k) {
            // Bought row is display only: nothing can be taken or placed.
            this.func_75146_a(new Slot(this.displayInventory, k + 9, 8 + k * 18, 92) {
                @Override
                public boolean func_82869_a(final PlayerEntity playerIn) {
                    return false;
                }

                public boolean func_75214_a(final ItemStack itemStack) {
                    return false;
                }
            });
        }
        // Sell area is a plain slot row with no item filter; shift-click filtering happens in
        // func_82846_b.
        for (int k = 0; k < 9; ++k) {
            this.func_75146_a(new Slot(this.sellInventory, k, 8 + k * 18, 141));
        }
        // Main inventory uses player-inventory indices 9-35; the hotbar, indices 0-8, comes last
        // as container slots 54-62.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 188 + row * 18));
            }
        }
        for (int row = 0; row < 9; ++row) {
            this.func_75146_a(new Slot(playerInventory, row, 8 + row * 18, 246));
        }
    }

    /**
     * Server counterpart of the constructor. It writes the entity id, the six price and quantity
     * arrays under short keys, and each display stack wrapped in a compound under "item".
     * displayItems must list the nine sold stacks and then the nine bought ones, 18 in all, or the
     * client constructor throws.
     */
    public static void writeContainerInitData(final PacketBuffer extraData, final int entityId, final int[] boughtPrices, final int[] boughtQuantities, final int[] boughtOriginalQuantities, final int[] soldPrices, final int[] soldQuantities, final int[] soldOriginalQuantities, final List<ItemStack> displayItems) {
        final CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("entityId", entityId);
        nbt.func_74783_a("bp", boughtPrices);
        nbt.func_74783_a("bq", boughtQuantities);
        nbt.func_74783_a("boq", boughtOriginalQuantities);
        nbt.func_74783_a("sp", soldPrices);
        nbt.func_74783_a("sq", soldQuantities);
        nbt.func_74783_a("soq", soldOriginalQuantities);
        final ListNBT listnbt = new ListNBT();
        for (final ItemStack stack : displayItems) {
            final CompoundNBT compoundnbt = new CompoundNBT();
            CompoundNBT itemTag = new CompoundNBT();
            itemTag = stack.func_77955_b(itemTag);
            compoundnbt.func_218657_a("item", itemTag);
            listnbt.add(compoundnbt);
        }
        nbt.func_218657_a("displayItems", listnbt);
        extraData.func_150786_a(nbt);
    }

    /**
     * The getters return the live arrays, not copies, so any write by a caller changes this
     * container's state.
     */
    public int[] getBoughtPrices() {
        return this.boughtPrices;
    }

    public int[] getSoldPrices() {
        return this.soldPrices;
    }

    public int[] getSoldQuantities() {
        return this.soldQuantities;
    }

    public int[] getBoughtQuantities() {
        return this.boughtQuantities;
    }

    public int[] getBoughtOriginalQuantities() {
        return this.boughtOriginalQuantities;
    }

    public int[] getSoldOriginalQuantities() {
        return this.soldOriginalQuantities;
    }

    /**
     * Estimates what the trader would pay for the sell area. Counts are summed per item, ignoring
     * tags, and each bought display slot holding that item adds its price once per whole trade.
     * For example, 10 items against a display stack of 3 priced 5 give 3 trades and 15 coins.
     * Remaining trade quantities are not applied here.
     */
    public int getSellValue() {
        int value = 0;
        final HashMap<Item, Integer> counts = new HashMap<>();
        for (int i = 0; i < this.sellInventory.func_70302_i_(); ++i) {
            final ItemStack stack = this.sellInventory.func_70301_a(i);
            // Empty slots are counted too, under the empty stack's item with a count of zero.
            if (counts.containsKey(stack.func_77973_b())) {
                final int j = counts.get(stack.func_77973_b()) + stack.func_190916_E();
                counts.put(stack.func_77973_b(), j);
            } else {
                counts.put(stack.func_77973_b(), stack.func_190916_E());
            }
        }
        for (final Item item : counts.keySet()) {
            // Each matching bought slot adds trades from the full count, so an item listed twice
            // is priced twice.
            for (int k = 0; k < 9; ++k) {
                final Item displayedItem = this.displayInventory.func_70301_a(k + 9).func_77973_b();
                if (displayedItem.equals(item)) {
                    final int quantity = this.displayInventory.func_70301_a(k + 9).func_190916_E();
                    // Empty display slots have a count of zero and are skipped, so the division
                    // never divides by zero.
                    if (quantity > 0) {
                        final int totalTrades = counts.get(item) / quantity;
                        value += totalTrades * this.boughtPrices[k];
                    }
                }
            }
        }
        // Perk 1203 scales the total by 1.2 and the cast truncates, so 17 becomes 20.
        return ArrayUtils.contains(LOTRLevelData.getSidedData(this.player).getCombatData().getPerkIds(), 1203) ? (int) (value * 1.2F) : value;
    }

    /**
     * A click on a non-empty sold slot buys one trade. Double-click gathering is limited to the
     * player's inventory, and dragging, number-key swaps and throwing are blocked. Everything else
     * falls through to the base container.
     */
    @Override
    public ItemStack func_184996_a(final int index, final int dragType, final ClickType clickType, final PlayerEntity clickingPlayer) {
        // Only a plain or double click on slots 0-8 buys, and only when that display slot holds an
        // item; clicks on empty sold slots fall through.
        if (index < 9 && !this.displayInventory.func_70301_a(index).func_190926_b() && (clickType.equals(ClickType.PICKUP) || clickType.equals(ClickType.PICKUP_ALL))) {
            if (this.trader.getTraderData().isTradesLocked()) {
                return ItemStack.field_190927_a;
            }
            // Affordability is judged at the full price, before any perk discount, and the local
            // quantity must still be positive.
            final boolean canPerformTrade = CoinUtils.totalValueInPlayerInventory(this.player.field_71071_by) >= this.soldPrices[index] && this.soldQuantities[index] > 0;
            // The carried stack must be empty, or the same item and tag with room for a whole
            // display stack. For example, carrying 60 of a 64-stack item blocks a trade of 5.
            final boolean stackHasSpace = this.player.field_71071_by.func_70445_o().func_190926_b() || (ExtendedItemStackUtils.isSameItemStackItemAndTag(this.player.field_71071_by.func_70445_o(), this.displayInventory.func_70301_a(index)) && this.player.field_71071_by.func_70445_o().func_190916_E() + this.displayInventory.func_70301_a(index).func_190916_E() <= this.displayInventory.func_70301_a(index).func_77976_d());
            if (canPerformTrade && stackHasSpace) {
                int price = this.soldPrices[index];
                // Perk 1200 cuts the price by a fifth only where the world is not client-side. The
                // cast truncates, so 15 becomes 12 and 7 becomes 5.
                if (!this.level.func_201670_d() && ArrayUtils.contains(LOTRLevelData.getSidedData(this.player).getCombatData().getPerkIds(), 1200)) {
                    price = (int) (price * 0.8f);
                }
                // If the coins cannot be removed, nothing is given and the carried stack comes
                // back unchanged.
                if (!CoinUtils.removeCoins(this.player, this.player.field_71071_by, price)) {
                    return this.player.field_71071_by.func_70445_o();
                }
                this.trader.playTradeSound();
                // A copy is handed over so the display stack stays intact for later trades. With
                // items already carried, the copy grows by that count: 4 carried plus a display
                // stack of 3 gives 7.
                final ItemStack itemForTrade = this.displayInventory.func_70301_a(index).func_77946_l();
                if (this.player.field_71071_by.func_70445_o().func_190926_b()) {
                    this.player.field_71071_by.func_70437_b(itemForTrade);
                } else {
                    itemForTrade.func_190917_f(this.player.field_71071_by.func_70445_o().func_190916_E());
                    this.player.field_71071_by.func_70437_b(itemForTrade);
                }
                // The local count drives the checks above; on the server the trader's own sell
                // entry is lowered too, which keeps both in step.
                final int[] soldQuantities = this.soldQuantities;
                --soldQuantities[index];
                if (!this.level.field_72995_K) {
                    this.trader.getTraderData().getSells().get(index).setQuantityLeft(this.trader.getTraderData().getSells().get(index).getQuantityLeft() - 1);
                }
                this.player.field_71071_by.func_70296_d();
                if (!this.tradedYet) {
                    this.tradedYet = true;
                }
                // On the server only, the trade counter records the price actually paid and the
                // good_deal criterion is granted on each purchase. The cast requires a server
                // player there.
                if (!this.player.field_70170_p.func_201670_d()) {
                    this.trader.getTraderData().incrementTradeSoldToPlayerCount(price);
                }
                if (!this.level.func_201670_d()) {
                    final Advancement advancement = this.level.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "explore/good_deal"));
                    ((ServerPlayerEntity) this.player).func_192039_O().func_192750_a(advancement, "good_deal");
                }
            }
            return this.player.field_71071_by.func_70445_o();
        }
        // For a double click, slots below 27 (the display rows and the sell area) do nothing, so
        // items there are never gathered.
        if (clickType == ClickType.PICKUP_ALL && index >= 0) {
            if (index < 27) {
                return ItemStack.field_190927_a;
            }
            final Slot initialSlot = this.field_75151_b.get(index);
            final ItemStack carriedItem = this.player.field_71071_by.func_70445_o();
            // Gathering only proceeds when something is carried and the clicked slot is empty or
            // cannot be taken from. Otherwise the state is synced and the carried stack is
            // returned.
            if (carriedItem.func_190926_b() || (initialSlot != null && initialSlot.func_75216_d() && initialSlot.func_82869_a(this.player))) {
                this.func_75142_b();
                return carriedItem;
            }
            // price holds the starting slot here: dragType 0 scans upward from slot 0, and any
            // other value scans downward from the last slot.
            int price = (dragType == 0) ? 0 : (this.field_75151_b.size() - 1);
            final int direction = (dragType == 0) ? 1 : -1;
            // The first pass skips full stacks so that partial ones are merged first; the second
            // pass may take from full stacks. Scanning stops once the carried stack is full.
            for (int pass = 0; pass < 2; ++pass) {
                for (int i = price; i >= 0 && i < this.field_75151_b.size() && carriedItem.func_190916_E() < carriedItem.func_77976_d(); i += direction) {
                    final Slot currentSlot = this.field_75151_b.get(i);
                    // Items are drawn only from slots backed by the player's inventory, never from
                    // the sell area or the display rows.
                    if (currentSlot.field_75224_c.equals(this.player.field_71071_by) && currentSlot.func_75216_d() && this.func_94527_a(currentSlot, carriedItem, true) && currentSlot.func_82869_a(this.player) && this.func_94530_a(carriedItem, currentSlot)) {
                        final ItemStack slotItem = currentSlot.func_75211_c();
                        if (pass == 0 && slotItem.func_190916_E() == slotItem.func_77976_d()) {
                            continue;
                        }
                        // Takes just what fits: carrying 20 of a 64-stack item and finding 50 in a
                        // slot moves 44.
                        final int transferCount = Math.min(carriedItem.func_77976_d() - carriedItem.func_190916_E(), slotItem.func_190916_E());
                        final ItemStack removedStack = currentSlot.func_75209_a(transferCount);
                        carriedItem.func_190917_f(transferCount);
                        if (removedStack.func_190926_b()) {
                            currentSlot.func_75215_d(ItemStack.field_190927_a);
                        }
                        currentSlot.func_190901_a(this.player, removedStack);
                    }
                }
            }
            this.func_75142_b();
            return carriedItem;
        } else {
            // Dragging, number-key swaps and throwing are blocked in every slot.
            if (clickType == ClickType.QUICK_CRAFT || clickType == ClickType.SWAP || clickType == ClickType.THROW) {
                return ItemStack.field_190927_a;
            }
            return super.func_184996_a(index, dragType, clickType, clickingPlayer);
        }
    }

    /**
     * The screen stays open only while the trader exists, is alive and is within 8 blocks, since
     * 64 is compared with the squared distance.
     */
    public boolean func_75145_c(final PlayerEntity playerEntity) {
        return this.traderNPC != null && this.traderNPC.func_70089_S() && playerEntity.func_70068_e(this.traderNPC) <= 64.0;
    }

    /**
     * On close, the base container hands items left in the sell area back to the player, and the
     * display copies are cleared.
     */
    @Override
    public void func_75134_a(final PlayerEntity player) {
        super.func_75134_a(player);
        this.func_193327_a(player, player.field_70170_p, this.sellInventory);
        this.displayInventory.func_174888_l();
    }

    /**
     * Shift-clicking a sold slot buys as much as coins, stock and free inventory slots allow.
     * Shift-clicking the sell area moves its stack back to the inventory, and shift-clicking
     * elsewhere moves a sellable item into the sell area on the server. The empty stack is
     * returned in every case, which ends the base container's repeated shift-click.
     */
    public ItemStack func_82846_b(final PlayerEntity player, final int slotId) {
        final Slot slot = this.field_75151_b.get(slotId);
        final ItemStack item = slot.func_75211_c();
        if (slot.field_75224_c.equals(this.displayInventory) && slot.field_75222_d < 9) {
            // Locked trades make shift-clicking a sold slot do nothing.
            if (this.trader.getTraderData().isTradesLocked()) {
                return ItemStack.field_190927_a;
            }
            if (!this.displayInventory.func_70301_a(slot.field_75222_d).func_190926_b() && this.displayInventory.func_70301_a(slot.field_75222_d).func_190916_E() > 0) {
                final ItemStack stack = this.displayInventory.func_70301_a(slot.field_75222_d).func_77946_l();
                final int baseStackCount = this.displayInventory.func_70301_a(slot.field_75222_d).func_190916_E();
                final int stackCountMax = this.displayInventory.func_70301_a(slot.field_75222_d).func_77976_d();
                int totalCoinsTraded = 0;
                // Each round buys up to one full stack and needs a free inventory slot. Rounds
                // repeat until stock, coins or space run out.
                while (player.field_71071_by.func_70447_i() > -1) {
                    boolean lastTradeThatCanBePerformed = false;
                    // Takes as many whole trades as fit in one stack: a max of 64 with 3 per trade
                    // gives 21 trades, or 63 items.
                    int tradesToPerform = stackCountMax / baseStackCount;
                    if (tradesToPerform > this.soldQuantities[slot.field_75222_d]) {
                        tradesToPerform = this.soldQuantities[slot.field_75222_d];
                        lastTradeThatCanBePerformed = true;
                    }
                    final int priceToSellAt = this.soldPrices[slot.field_75222_d];
                    // If the round would cost as much as all the coins held, or more, it shrinks
                    // to what they cover and becomes the last round. For example, price 5 with 50
                    // coins gives 10 trades. No perk discount applies on this path.
                    if (tradesToPerform * priceToSellAt >= CoinUtils.totalValueInPlayerInventory(player.field_71071_by)) {
                        tradesToPerform = CoinUtils.totalValueInPlayerInventory(player.field_71071_by) / priceToSellAt;
                        lastTradeThatCanBePerformed = true;
                    }
                    // Zero occurs when stock is gone or the coins held are below one price.
                    if (tradesToPerform == 0) {
                        return ItemStack.field_190927_a;
                    }
                    if (!this.tradedYet) {
                        this.tradedYet = true;
                    }
                    // stack is the display copy, resized to the round's total count.
                    stack.func_190920_e(baseStackCount * tradesToPerform);
                    final int priceToRemove = tradesToPerform * priceToSellAt;
                    if (!CoinUtils.removeCoins(player, player.field_71071_by, priceToRemove)) {
                        return ItemStack.field_190927_a;
                    }
                    // Whatever the inventory cannot take is dropped at the player's position.
                    if (!player.field_71071_by.func_70441_a(stack)) {
                        this.level.func_217376_c(new ItemEntity(this.level, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack));
                    }
                    player.field_71071_by.func_70296_d();
                    // The local count drops by the round's trades; on the server the trader's sell
                    // entry and trade counter change too.
                    final int[] soldQuantities = this.soldQuantities;
                    final int slotIndex = slot.field_75222_d;
                    soldQuantities[slotIndex] -= tradesToPerform;
                    if (!this.level.field_72995_K) {
                        this.trader.getTraderData().getSells().get(slot.field_75222_d).setQuantityLeft(this.trader.getTraderData().getSells().get(slot.field_75222_d).getQuantityLeft() - tradesToPerform);
                        this.trader.getTraderData().incrementTradeSoldToPlayerCount(priceToRemove);
                    }
                    totalCoinsTraded += priceToRemove;
                    if (lastTradeThatCanBePerformed) {
                        break;
                    }
                }
                return ItemStack.field_190927_a;
            }
            return ItemStack.field_190927_a;
        } else {
            // A sell-area stack goes back to the player inventory, and the slot is cleared when
            // the inventory accepts it.
            if (slot.field_75224_c.equals(this.sellInventory)) {
                if (player.field_71071_by.func_70441_a(item)) {
                    slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_75218_e();
                    this.func_75130_a(player.field_71071_by);
                }
                return ItemStack.field_190927_a;
            }
            // Player slots: this runs on the server only, and only for items the trader's buy list
            // accepts and the sell area has room for. The client sees the result through the sync
            // at the end.
            if (!this.level.field_72995_K && TradeUtils.isValidSellItem(item, this.trader.getTraderData().getBuys()) && this.sellInventory.func_233541_b_(item)) {
                // Whatever the sell area cannot take is put back into the clicked player slot.
                final ItemStack stack = this.sellInventory.func_174894_a(item);
                this.sellInventory.func_70296_d();
                slot.func_75215_d(stack);
                slot.func_75218_e();
                this.func_75130_a(player.field_71071_by);
                player.field_71071_by.func_70296_d();
                this.func_75142_b();
            }
            return ItemStack.field_190927_a;
        }
    }

    /**
     * Pays for the sell area. Per-item counts are matched against the trader's buy trades, whole
     * trades are removed and credited, and coins are paid out. On a client every step still runs,
     * but an error is logged instead of sending the quantity update.
     */
    public void handleSellItemsToTrader() {
        if (!this.trader.getTraderData().isTradesLocked()) {
            final HashMap<Item, Integer> counts = new HashMap<>();
            int coinsGiven = 0;
            // coinsGiven serves as the slot index in this loop and is reset to 0 afterwards.
            for (coinsGiven = 0; coinsGiven < this.sellInventory.func_70302_i_(); ++coinsGiven) {
                final ItemStack stack = this.sellInventory.func_70301_a(coinsGiven);
                if (counts.containsKey(stack.func_77973_b())) {
                    final int count = counts.get(stack.func_77973_b()) + stack.func_190916_E();
                    counts.put(stack.func_77973_b(), count);
                } else {
                    counts.put(stack.func_77973_b(), stack.func_190916_E());
                }
            }
            coinsGiven = 0;
            final List<ItemStack> soldItems = new ArrayList<>();
            for (final ExtendedTrade trade : this.trader.getTraderData().getBuys()) {
                if (counts.containsKey(trade.getStack().func_77973_b())) {
                    final int count = counts.get(trade.getStack().func_77973_b());
                    // Matched by item only. Several buy trades for the same item share the total,
                    // each counting only what earlier trades left.
                    int totalTrades = count / trade.getStack().func_190916_E();
                    // Capped by the trader's remaining demand: 10 items at 3 per trade with 2 left
                    // gives 2 trades. That removes 6 items for twice the price and leaves 4 for
                    // later trades.
                    if (totalTrades > trade.getQuantityLeft()) {
                        totalTrades = trade.getQuantityLeft();
                    }
                    soldItems.add(new ItemStack(trade.getStack().func_77973_b()));
                    // Items are removed by item type, so the total can come from several sell
                    // slots.
                    this.sellInventory.func_223374_a(trade.getStack().func_77973_b(), totalTrades * trade.getStack().func_190916_E());
                    counts.put(trade.getStack().func_77973_b(), count - totalTrades * trade.getStack().func_190916_E());
                    coinsGiven += totalTrades * trade.getPrice();
                    trade.setQuantityLeft(trade.getQuantityLeft() - totalTrades);
                    this.sellInventory.func_70296_d();
                }
            }
            // Nose of value (perk 1203): the trader pays a fifth more, as trading skill (1200) pays a
            // fifth less; 12 becomes 14.
            if (ArrayUtils.contains(LOTRLevelData.getSidedData(this.player).getCombatData().getPerkIds(), 1203)) {
                coinsGiven = (int) (coinsGiven * 1.2F);
            }
            if (coinsGiven > 0 && !this.tradedYet) {
                this.tradedYet = true;
            }
            if (!this.player.field_70170_p.func_201670_d()) {
                for (final ItemStack stack : soldItems) {
                }
                this.trader.getTraderData().incrementTradeBoughtFromPlayerCount(coinsGiven);
            }
            // Payment is split greedily into hundreds, tens and ones: 237 pays 2 hundred-coins, 3
            // ten-coins and 7 single coins.
            final List<ItemStack> itemsToGive = new ArrayList<>();
            if (coinsGiven / 100 > 0) {
                final int tens = coinsGiven / 100;
                itemsToGive.add(new ItemStack(LOTRItems.SILVER_COIN_HUNDRED.get(), tens));
                coinsGiven -= tens * 100;
            }
            if (coinsGiven / 10 > 0) {
                final int tens = coinsGiven / 10;
                itemsToGive.add(new ItemStack(LOTRItems.SILVER_COIN_TEN.get(), tens));
                coinsGiven -= tens * 10;
            }
            if (coinsGiven > 0) {
                itemsToGive.add(new ItemStack(LOTRItems.SILVER_COIN_ONE.get(), coinsGiven));
            }
            // Coins that do not fit in the inventory are dropped at the player's position.
            for (final ItemStack stack : itemsToGive) {
                if (!this.player.field_71071_by.func_70441_a(stack)) {
                    this.level.func_217376_c(new ItemEntity(this.level, this.player.func_226277_ct_(), this.player.func_226278_cu_(), this.player.func_226281_cx_(), stack));
                }
            }
            this.player.field_71071_by.func_70296_d();
            if (!this.player.field_70170_p.func_201670_d()) {
                // The trader's current sold and bought quantities are sent to this player; the
                // cast requires a server player.
                LOTRPacketHandler.sendTo(new SPacketUpdateTradeQuantities(this.trader.getTraderData().getSoldQuantities(), this.trader.getTraderData().getBoughtQuantities()), (ServerPlayerEntity) this.player);
            } else {
                LOTRLog.error("THIS SHOULD ONLY BE CALLED SERVER SIDE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            }
        }
    }

    /**
     * The setters replace the arrays the getters return; the passed array is stored itself, not
     * copied.
     */
    public void setSoldQuantities(final int[] soldQuantities) {
        this.soldQuantities = soldQuantities;
    }

    public void setBoughtQuantities(final int[] boughtQuantities) {
        this.boughtQuantities = boughtQuantities;
    }
}
