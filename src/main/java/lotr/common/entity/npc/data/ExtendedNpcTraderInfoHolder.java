package lotr.common.entity.npc.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lotr.common.LOTRLog;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.entity.npc.util.ExtendedTrade;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.entity.npc.util.TradeUtils;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketNpcTraderInfo;
import lotr.common.network.SPacketTradeRefresh;
import lotr.common.trade.ExtendedTraderProfile;
import lotr.common.trade.ExtendedTraderProfileManager;
import lotr.common.trade.pools.ExtendedTraderPoolItem;
import lotr.common.util.ExtendedTradeType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

/**
 * The holder for trader information.
 * Holds the trade data of an NPC; only trader entities are loaded, see {@link ExtendedNpcTraderInfoHolder#shouldLoad()}
 */
public class ExtendedNpcTraderInfoHolder {

    private final NPCEntity thisEntity;

    //Trades the trader BUYS FROM THE PLAYERS - these are sell trades for the players
    private List<ExtendedTrade> itemsBoughtByTrader;

    //Trades the trader SELLS TO THE PLAYERS - these are buy trades for the players
    private List<ExtendedTrade> itemsSoldByTrader;

    //Trader profile holder reference
    private ExtendedTraderProfile traderProfileHolder;

    //ALIGNMENT REQUIREMENT !
    private int tradingAlignmentRequired = 1659;

    //Whether trades should refresh after enough items have been traded
    private boolean shouldRefreshTrades = true;

    //The amount of items traded before refreshing trades
    private int refreshTradesAtValue = 0;

    //The amount of items that have been traded to the player out of the threshold value to lock trades
    private int currentTraderSoldAmount = 0;
    private int totalTraderSoldAmount = 0;

    //The amount of items the player has sold to the trader out of the threshold value to lock trades
    private int currentTraderBoughtAmount = 0;
    private int totalTraderBoughtAmount = 0;

    //How long to keep a trader locked before the trades refresh
    private int lockTicksAfterRefresh = 0;

    //The amount of ticks the trades have been locked for
    private int currentTraderLockTicksAmount = 0;

    //The time left for the wandering trader
    private int wanderingTraderAliveTime = 0;

    //Whether this is a wandering trader
    private boolean isWanderingTrader = false;

    //Whether the data should be resent to tracking clients
    private boolean resendData = false;

    //Whether the data has been loaded before
    private boolean loadedData = false;


    //CONSTRUCTORS

    public ExtendedNpcTraderInfoHolder(NPCEntity entity) {
        this.thisEntity = entity;
    }


    //GETTERS

    //Gets the BUYS the trader will make
    public List<ExtendedTrade> getBuys() {
        return itemsBoughtByTrader;
    }

    //Gets the SELLS the trader will make
    public List<ExtendedTrade> getSells() {
        return itemsSoldByTrader;
    }

    //Generates a new list of trades of the given type from the profile's trade pool
    public List<ExtendedTrade> generateTrades(Random rand, ExtendedTradeType type) {
        List<ExtendedTrade> outputTrades = new ArrayList<>();
        List<ExtendedTraderPoolItem> profileTradePool = getProfile()
                .getTraderPool(type);

        //Calculate the maximum amount of trades for this trader
        int additionalTrades = rand.nextInt(this.getProfile().getMaximumAdditionalTrades() + 1);
        int tradeCount = additionalTrades + this.getProfile().getMinimumTrades();
        tradeCount = Math.min(tradeCount, profileTradePool.size());
        // Caps the trade list at 9 entries, after first capping it by the pool size. For example,
        // min 3 with a roll of 4 extra gives 7. A pool of 5 then gives 5, and a pool of 20 gives
        // 7.
        tradeCount = Math.min(tradeCount, 9);

        //Find tradeCount amount of unique profileTradePool elements
        IntStream distinctIndices = rand.ints(0, 1 + Math.max(0, profileTradePool.size() - 1)).distinct().limit(tradeCount);
        //Associate those indicies with actual elements in a list
        List<ExtendedTraderPoolItem> randomElements = distinctIndices.mapToObj(profileTradePool::get).collect(Collectors.toList());

        for (ExtendedTraderPoolItem entry : randomElements) {
            //The final float price will be multiplied by a random float between 0.75 and 1.25
            float priceModifier = (rand.nextFloat() * 0.5f) + 0.75f;
            float finalFloatPrice = entry.getAverageCost() * priceModifier;
            // The price never drops below 1. For example, an average cost of 1 with a modifier of
            // 0.75 gives 0.75, which rounds to 1. A cost of 10 with a modifier of 1.2 gives 12.
            int nicePrice = Math.max(Math.round(finalFloatPrice), 1);

            // The same max transfer quantity is passed twice, so each new trade starts with its
            // current quantity equal to its original quantity.
            outputTrades.add(new ExtendedTrade(
                    entry.getStack(rand),
                    nicePrice,
                    entry.getMaxTransferQuantity(),
                    entry.getMaxTransferQuantity()));
        }
        return outputTrades;
    }

    /**
     * Resolves the profile lazily and caches it, so later calls skip the manager lookup. For a
     * non-trader NPC it logs the error, prints a stack trace and returns null. Callers that chain
     * on the result will then throw.
     */
    public ExtendedTraderProfile getProfile() {
        if (traderProfileHolder != null)
            return traderProfileHolder;
        if (this.shouldLoad()) {
            traderProfileHolder = ExtendedTraderProfileManager.INSTANCE.get(((TraderEntity) thisEntity)
                    .getTraderProfileId());
            return traderProfileHolder;
        }
        LOTRLog.error("ERROR ERROR! TRIED GETTING A TRADER PROFILE FROM A NON TRADER NPC");
        try {
            throw new Exception("Dumping stack trace and returning null!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    //EXTERNAL UTILS
    public Inventory getDisplayInventory() {
        return TradeUtils.generateDisplayInventory(this.getSells(), this.getBuys());
    }
    public int[] getBoughtPrices() {
        return ExtendedTraderHelper.getBoughtPrices(this.getBuys());
    }
    public int[] getBoughtQuantities() {
        return ExtendedTraderHelper.getBoughtQuantity(this.getBuys());
    }
    public int[] getSoldPrices() {
        return ExtendedTraderHelper.getSoldPrices(this.getSells());
    }
    public int[] getSoldQuantities() {
        return ExtendedTraderHelper.getSoldQuantity(this.getSells());
    }
    public int[] getSoldOriginalQuantities() {
        return ExtendedTraderHelper.getSoldOriginalQuantity(this.getSells());
    }
    public int[] getBoughtOriginalQuantities() {
        return ExtendedTraderHelper.getBoughtOriginalQuantity(this.getBuys());
    }
    public int getTradingAlignmentRequiredDualSided() {
        return tradingAlignmentRequired;
    }
    public boolean isTradesLocked() {
        return currentTraderLockTicksAmount > 0;
    }


//INTERNAL UTILS

    //ONLY to be used if a trade is made - this is invoked on the server side
    public void incrementTradeSoldToPlayerCount(int amount) {
        currentTraderSoldAmount += amount;
        totalTraderSoldAmount += amount;
    }

    public void incrementTradeBoughtFromPlayerCount(int amount) {
        currentTraderBoughtAmount += amount;
        totalTraderBoughtAmount += amount;
    }

    //Regenerate the trades
    public void refreshTrades() {
        //Add the trades
        itemsBoughtByTrader = generateTrades(thisEntity.func_70681_au(), ExtendedTradeType.BUY_FROM_PLAYER);
        itemsSoldByTrader = generateTrades(thisEntity.func_70681_au(), ExtendedTradeType.SELL_TO_PLAYER);

        //Reset the amounts
        currentTraderSoldAmount = 0;
        currentTraderBoughtAmount = 0;

        // Zero means "unset", so only then is the profile's value used. A stored non-zero
        // threshold survives refreshes.
        refreshTradesAtValue = refreshTradesAtValue == 0 ? getProfile().getRefreshTradesAtValue()
                : refreshTradesAtValue;

        // Marks the data for a resend, so tracking clients get the cleared lock state on the next
        // server tick, alongside the refresh packet.
        this.markDirty();

        //Send an update packet
        SPacketTradeRefresh packet = new SPacketTradeRefresh(thisEntity.func_145782_y());
        LOTRPacketHandler.sendToAllTrackingEntity(packet, thisEntity);
    }

    /**
     * Runs server-side only. In order, it does first-time generation, then lock start, then the
     * lock countdown, then the resend. Doing them in this order means a lock started on this tick
     * is counted in the same tick, and any markDirty from this tick is sent before the tick ends.
     */
    public void tick() {
        //Only tick on server
        if (!thisEntity.field_70170_p.field_72995_K) {
            //If not fully loaded, get the data
            if (!this.loadedData) {

                itemsBoughtByTrader = generateTrades(thisEntity.func_70681_au(), ExtendedTradeType.BUY_FROM_PLAYER);
                itemsSoldByTrader =  generateTrades(thisEntity.func_70681_au(), ExtendedTradeType.SELL_TO_PLAYER);
                // 1659, 0 and false act as "not yet set" sentinels. A profile value fills in only
                // a field that still holds its sentinel, so values loaded from NBT are kept. Once
                // shouldRefreshTrades is false, it stays false.
                tradingAlignmentRequired = tradingAlignmentRequired == 1659 ? getProfile()
                        .getTradingAlignmentRequired() : tradingAlignmentRequired ;
                shouldRefreshTrades = !shouldRefreshTrades ? false : getProfile().shouldRefreshTrades();
                refreshTradesAtValue = refreshTradesAtValue == 0 ? getProfile().getRefreshTradesAtValue()
                        : refreshTradesAtValue;
                lockTicksAfterRefresh = lockTicksAfterRefresh == 0 ? getProfile().getLockTicksAfterRefresh()
                        : lockTicksAfterRefresh;
                // The running counters and the lock restart at zero on first generation. The
                // totals are kept.
                currentTraderSoldAmount = 0;
                currentTraderBoughtAmount = 0;
                currentTraderLockTicksAmount = 0;
                loadedData = true;

                this.markDirty();
            }

            //Refreshing trades tick
            //If limits normal and limits exceeded
            if (shouldRefreshTrades && (currentTraderSoldAmount + currentTraderBoughtAmount) > refreshTradesAtValue
                    && currentTraderLockTicksAmount == 0) {
                //Start the lock ticks
                currentTraderLockTicksAmount = 1;

                this.markDirty();
            }

            //Tick up the locked trade ticks
            if (currentTraderLockTicksAmount > 0)
                if (currentTraderLockTicksAmount >= lockTicksAfterRefresh) {
                    currentTraderLockTicksAmount = 0;
                    refreshTrades();
                } else
                    ++currentTraderLockTicksAmount;

            //Resend data
            if (resendData) {
                //Send the new data to all tracking beings
                sendDataToAllBeings();
                // The flag is cleared after sending, so one burst of markDirty calls leads to a
                // single packet.
                resendData = false;
            }
        }
    }

    /**
     * Flags the data to be resent on the next server tick
     */
    public void markDirty() {
        resendData = true;
    }


    //NBT

    public void loadFromNbt(CompoundNBT nbt) {
        //Load the holder
        if (nbt.func_74764_b("TraderInfo")) {
            CompoundNBT holder = nbt.func_74775_l("TraderInfo");

            //Decode some stuff
            loadedData = holder.func_74767_n("HasLoaded");
            List<ExtendedTrade> buys = TradeUtils.loadAllTrades(ExtendedTradeType.BUY_FROM_PLAYER, holder);
            List<ExtendedTrade> sells = TradeUtils.loadAllTrades(ExtendedTradeType.SELL_TO_PLAYER, holder);
            // A missing key falls back to the same sentinels that tick() replaces with profile
            // values.
            tradingAlignmentRequired = holder.func_74764_b("TradingAlignmentRequired") ? holder
                    .func_74762_e("TradingAlignmentRequired") : 1659;
            shouldRefreshTrades = holder.func_74764_b("ShouldLockTrades") ? holder
                    .func_74767_n("ShouldLockTrades") : true;
            refreshTradesAtValue = holder.func_74762_e("LockTradeAtValue");
            lockTicksAfterRefresh = holder.func_74762_e("LockValueDecayTicks");
            currentTraderSoldAmount = holder.func_74762_e("CurrentTraderSoldAmount");
            currentTraderBoughtAmount = holder.func_74762_e("CurrentTraderBoughtAmount");
            totalTraderSoldAmount = holder.func_74762_e("TotalTraderSoldAmount");
            totalTraderBoughtAmount = holder.func_74762_e("TotalTraderBoughtAmount");
            wanderingTraderAliveTime = holder.func_74762_e("WanderingTraderTimeLeft");
            isWanderingTrader = holder.func_74767_n("IsWanderingTrader");
            // A saved alive time without the wandering flag is fixed up from the profile. The
            // trader is either made wandering again or its time is cleared.
            if (!isWanderingTrader && wanderingTraderAliveTime > 0)
                if (getProfile().isTypicallyWandering()) {
                    LOTRLog.warn("Fixed an non-ticking wandering trader: " + getProfile().getId().toString());
                    isWanderingTrader = true;
                } else
                    wanderingTraderAliveTime = 0;
            currentTraderLockTicksAmount = holder.func_74762_e("CurrentTraderLockTicksAmount");

            //Check if any of the vars are invalid
            if (buys.isEmpty() || sells.isEmpty() || refreshTradesAtValue == 0 || lockTicksAfterRefresh == 0
                    || tradingAlignmentRequired == 1659) {
                LOTRLog.info("Generating new trader for for invalid nbt: "  + getProfile().getId().toString());
                LOTRLog.info(holder.func_150285_a_());
                loadedData = false;
            } else {
                itemsBoughtByTrader = buys;
                itemsSoldByTrader = sells;
                loadedData = true;
            }
        } else {
            loadedData = false;
        }

        //Wandering trader data stored outside the holder
        if (nbt.func_74764_b("isWanderingTrader") || nbt.func_74764_b("IsWanderingTrader")) {
            isWanderingTrader = nbt.func_74767_n("IsWanderingTrader");
            wanderingTraderAliveTime = nbt.func_74762_e("WanderingTraderTimeLeft");
        }
    }

    public void writeToNbt(CompoundNBT nbt) {
        // A null pointer anywhere in here, such as unset trade lists or a null profile, skips
        // writing the whole TraderInfo compound. The entity is then saved without trader data and
        // regenerates on load.
        try {
            CompoundNBT holder = new CompoundNBT();

            holder.func_74757_a("HasLoaded", loadedData);
            holder.func_74768_a("TradingAlignmentRequired", tradingAlignmentRequired);
            holder.func_74757_a("ShouldLockTrades", shouldRefreshTrades);
            holder.func_74768_a("LockTradeAtValue", refreshTradesAtValue);
            holder.func_74768_a("LockValueDecayTicks", lockTicksAfterRefresh);
            holder.func_74768_a("CurrentTraderSoldAmount", currentTraderSoldAmount);
            holder.func_74768_a("CurrentTraderBoughtAmount", currentTraderBoughtAmount);
            holder.func_74768_a("TotalTraderSoldAmount", totalTraderSoldAmount);
            holder.func_74768_a("TotalTraderBoughtAmount", totalTraderBoughtAmount);
            holder.func_74768_a("WanderingTraderTimeLeft", wanderingTraderAliveTime);
            holder.func_74757_a("IsWanderingTrader", isWanderingTrader);
            holder.func_74768_a("CurrentTraderLockTicksAmount", currentTraderLockTicksAmount);

            TradeUtils.saveAllTrades(ExtendedTradeType.BUY_FROM_PLAYER, getBuys(), holder);
            TradeUtils.saveAllTrades(ExtendedTradeType.SELL_TO_PLAYER, getSells(), holder);

            nbt.func_218657_a("TraderInfo", holder);
        } catch (NullPointerException e) {
        }
    }


    //CONDITIONS

    public boolean shouldLoad() {
        return thisEntity instanceof TraderEntity;
    }

    public boolean shouldTick() {
        return thisEntity instanceof TraderEntity;
    }


    //SYNCING

    public PacketBuffer createDataPacketToClient(PacketBuffer buf) {
        // The write order is entity id, alignment, then locked flag. readDataPacketFromServer must
        // read them in this same order.
        buf.func_150787_b(thisEntity.func_145782_y());
        buf.func_150787_b(tradingAlignmentRequired);
        buf.writeBoolean(this.isTradesLocked());
        return buf;
    }

    //Send data to player
    public void sendDataToPlayer(ServerPlayerEntity player) {
        SPacketNpcTraderInfo packet = new SPacketNpcTraderInfo(this);
        LOTRPacketHandler.sendTo(packet, player);
    }
    public void sendDataToAllBeings() {
        SPacketNpcTraderInfo packet = new SPacketNpcTraderInfo(this);
        LOTRPacketHandler.sendToAllTrackingEntity(packet, thisEntity);
    }

    //READING SENT DATA PACKET
    public static void readDataPacketFromServer(PacketBuffer buf, World world) {
        int entityId = buf.func_150792_a();
        Entity entity = world.func_73045_a(entityId);
        if (entity instanceof NPCEntity) {
            NPCEntity npc = (NPCEntity) entity;
            // The cast assumes every NPCEntity reaching here is a TraderEntity. Any other NPC type
            // throws a ClassCastException.
            ExtendedNpcTraderInfoHolder traderInfo = ((TraderEntity) npc).getTraderData();
            if (traderInfo != null) {
                traderInfo.tradingAlignmentRequired = buf.func_150792_a();
                // The client only stores locked or unlocked as 1 or 0, since the actual tick count
                // is never sent.
                traderInfo.currentTraderLockTicksAmount = buf.readBoolean() ? 1 : 0;
            }
        }
    }

    public boolean isTraderCurrentlyWandering() {
        return isWanderingTrader;
    }

    public void setWanderingTrader(boolean isWanderingTrader) {
        this.isWanderingTrader = isWanderingTrader;
    }

    public void setWanderingTraderAliveTime(int wanderingTraderAliveTime) {
        this.wanderingTraderAliveTime = wanderingTraderAliveTime;
    }
}
