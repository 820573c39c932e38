/*
 * Describes how a trader deals: the alignment needed to trade, how many trade slots it offers,
 * weighted pools of items it buys from and sells to the player, and its refresh and lock settings.
 * A profile is made in one of two ways. In code, the fluent Builder gathers settings and pool
 * entries, then build or save creates the profile. From data-pack JSON, Serializer reads the
 * profile, and it also writes a profile back under the same keys. EMPTY is the profile with no
 * trades that lookups fall back to.
 */
package lotr.common.trade;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import lotr.common.LOTRLog;
import lotr.common.LOTRMod;
import lotr.common.item.VesselDrinkItem;
import lotr.common.trade.pools.ExtendedTradeItemSupplierMulti;
import lotr.common.trade.pools.ExtendedTradeItemSupplierSingle;
import lotr.common.trade.pools.ExtendedTraderPoolItem;
import lotr.common.util.ExtendedTradeType;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

public class ExtendedTraderProfile {
    private final ResourceLocation id;
    private final int tradingAlignmentRequired;
    /**
     * Together with maximumAdditionalTrades this sets the number of trade slots; the builder and
     * the deserializer both check that the two values add up to no more than 9.
     */
    private final int minimumTrades;
    private final int maximumAdditionalTrades;
    /**
     * Both pools hold the exact list objects handed to the constructor, with no copy taken, so
     * whoever built the lists still shares them with the profile.
     */
    private final List<ExtendedTraderPoolItem> buyFromPlayerPool;
    private final List<ExtendedTraderPoolItem> sellToPlayerPool;
    private final boolean shouldRefreshTrades;
    private final int refreshTradesAtValue;
    private final int lockTicksAfterRefresh;
    private final boolean isTypicallyWandering;

    public ExtendedTraderProfile(ResourceLocation id, int pTradingAlignmentRequired, int minimumTrades, int maximumAdditionalTrades, List<ExtendedTraderPoolItem> buyFromPlayerPool, List<ExtendedTraderPoolItem> sellToPlayerPool, boolean shouldRefreshTrades, int refreshTradesAtValue, int lockTicksAfterRefresh, boolean isTypicallyWandering) {
        this.id = id;
        this.tradingAlignmentRequired = pTradingAlignmentRequired;
        this.minimumTrades = minimumTrades;
        this.maximumAdditionalTrades = maximumAdditionalTrades;
        this.buyFromPlayerPool = buyFromPlayerPool;
        this.sellToPlayerPool = sellToPlayerPool;
        this.shouldRefreshTrades = shouldRefreshTrades;
        this.refreshTradesAtValue = refreshTradesAtValue;
        this.lockTicksAfterRefresh = lockTicksAfterRefresh;
        this.isTypicallyWandering = isTypicallyWandering;
    }
    
    public ResourceLocation getId() {return this.id;}
    public int getMinimumTrades() {return this.minimumTrades;}
    public int getMaximumAdditionalTrades() {return this.maximumAdditionalTrades;}
    public int getTradingAlignmentRequired() {return this.tradingAlignmentRequired;}
    
    /**
     * Picks a pool by trade direction: only BUY_FROM_PLAYER gives the bought pool, and every other
     * ExtendedTradeType value falls through to the sell pool.
     */
    public List<ExtendedTraderPoolItem> getTraderPool(ExtendedTradeType type) {
    	return type == ExtendedTradeType.BUY_FROM_PLAYER ? getTraderBoughtPool() : getTraderSellPool();
    }
    
    public List<ExtendedTraderPoolItem> getTraderBoughtPool() {return this.buyFromPlayerPool;}
    public List<ExtendedTraderPoolItem> getTraderSellPool() {return this.sellToPlayerPool;}
    
    public boolean shouldRefreshTrades() {return this.shouldRefreshTrades;}
	public int getRefreshTradesAtValue() {return this.refreshTradesAtValue;}
	public int getLockTicksAfterRefresh() {return this.lockTicksAfterRefresh;}
	public boolean isTypicallyWandering() {return this.isTypicallyWandering;}
	
	/**
	 * Parses the name as a ResourceLocation and looks it up in the Forge entity registry; a name
	 * with no namespace is read as minecraft, and a name with invalid characters makes the
	 * ResourceLocation constructor throw rather than return null.
	 */
	@Nullable
	public static EntityType<?> getEntityTypeFromString(String name) {
		ResourceLocation entityReasourceName = new ResourceLocation(name);
		return ForgeRegistries.ENTITIES.getValue(entityReasourceName);
	}
	
    /**
     * Fallback profile that the manager returns for unknown ids: it needs 1000 alignment, offers 0
     * minimum plus 0 additional trades and has two empty pools, so a trader using it has nothing
     * to offer.
     */
    public static final ExtendedTraderProfile EMPTY = new ExtendedTraderProfile(LOTRMod.EMPTY, 1000, 0, 0, new ArrayList<>(), new ArrayList<>(), true, 10, 100000, false);
    
    /**
     * Gathers settings and pool entries for one profile; every setter and add method returns this
     * builder so calls chain, and build or save comes last.
     */
    public static class Builder {
    	private int tradingAlignmentRequired;
    	/**
    	 * The defaults of 3 minimum plus 6 additional give exactly 9 slots, the largest total that
    	 * build accepts without logging an error.
    	 */
    	private int minimumTrades = 3;
    	private int maximumAdditionalTrades = 6;
    	private List<ExtendedTraderPoolItem> buyFromPlayerPool = new ArrayList<>();
    	private List<ExtendedTraderPoolItem> sellToPlayerPool = new ArrayList<>();
    	private boolean shouldRefreshTrades = true;
    	private int refreshTradesAtValue = 5000;
    	/**
    	 * 1200 * 5 gives a default of 6000 ticks.
    	 */
    	private int lockTicksAfterRefresh = 1200*5;
    	private boolean isTypicallyWandering = false;

    	/**
    	 * Only the alignment has no default, so it is the one value the constructor requires.
    	 */
    	public Builder(int pTradingAlignmentRequired) {
    		this.tradingAlignmentRequired = pTradingAlignmentRequired;
    	}
    	
    	public Builder setMinimumTrades(int minimumTrades) {
    		this.minimumTrades = minimumTrades;
    		return this;
    	}
    	
    	public Builder setMaximumAdditionalTrades(int maximumAdditionalTrades) {
    		this.maximumAdditionalTrades = maximumAdditionalTrades;
    		return this;
    	}
    	
    	public Builder setMinMaxTrades(int minimumTrades, int maximumAdditionalTrades) {
    		this.minimumTrades = minimumTrades;
    		this.maximumAdditionalTrades = maximumAdditionalTrades;
    		return this;
    	}
    	
    	public Builder setShouldRefreshTrades(boolean shouldRefreshTrades) {
    		this.shouldRefreshTrades = shouldRefreshTrades;
    		return this;
    	}
    	
    	public Builder setRefreshTradesAtValue(int refreshTradesAtValue) {
    		this.refreshTradesAtValue = refreshTradesAtValue;
    		return this;
    	}
    	
    	public Builder setLockTicksAfterRefresh(int lockTicksAfterRefresh) {
    		this.lockTicksAfterRefresh = lockTicksAfterRefresh;
    		return this;
    	}
    	
    	/**
    	 * There is no way to clear the flag once it is set; a builder that never calls this keeps
    	 * the default of false.
    	 */
    	public Builder setTypicallyWandering() {
    		isTypicallyWandering = true;
    		return this;
    	}
    
    	/**
    	 * Overloads without a weight or transfer limit use weight 1 and a maxTransferQuantity of
    	 * 200, and all of them end at the four-argument ItemStack version.
    	 */
    	public Builder addSBuy(Item item, int averageCost) {
    		return addSBuy(new ItemStack(item), averageCost);
    	}
    	
    	public Builder addSBuy(RegistryObject<Item> item,int averageCost) {
    		return addSBuy(new ItemStack(item.get()), averageCost);
    	}
    	
    	public Builder addSBuy(Item item, int weight, int averageCost, int maxTransferQuantity) {
    		return addSBuy(new ItemStack(item), weight, averageCost, maxTransferQuantity);
    	}
    	
    	public Builder addSBuy(ItemStack stack, int averageCost) {
    		return addSBuy(stack, 1, averageCost, 200);
    	}
    	
    	/**
    	 * Adds one entry to the buy pool, wrapping the stack in a single-item supplier together
    	 * with its weight, cost and transfer limit.
    	 */
    	public Builder addSBuy(ItemStack stack, int weight, int averageCost, int maxTransferQuantity) {
    		this.buyFromPlayerPool.add(new ExtendedTraderPoolItem(new ExtendedTradeItemSupplierSingle(stack), weight,averageCost, maxTransferQuantity));
    		return this;
    	}
    	
    	/**
    	 * Puts all the given items into one pool entry backed by a multi-item supplier, so they
    	 * share one weight and cost instead of becoming separate entries; three items, for
    	 * example, give one entry with weight 1 and maxTransferQuantity 200.
    	 */
    	public Builder addMBuy(int averageCost, Item... items) {
    		List<ItemStack> itemStacks = Arrays.stream(items).map(ItemStack::new).collect(Collectors.toList());
    		return addMBuy(itemStacks, 1,averageCost, 200);
    	}
    	
    	public Builder addMBuy(int averageCost, ItemStack... stacks) {
    		List<ItemStack> itemStacks = Arrays.stream(stacks).collect(Collectors.toList());
    		return addMBuy(itemStacks, 1,averageCost, 200);
    	}
    	
    	/**
    	 * Backs every addMBuy overload; the list goes straight into the supplier.
    	 */
    	public Builder addMBuy(List<ItemStack> stacks, int weight, int averageCost, int maxTransferQuantity) {
    		this.buyFromPlayerPool.add(new ExtendedTraderPoolItem(new ExtendedTradeItemSupplierMulti(stacks), weight,averageCost, maxTransferQuantity));
    		return this;
    	}
    	
    	/**
    	 * Sell-side overloads use the same defaults as the buy side: weight 1 and
    	 * maxTransferQuantity 200.
    	 */
    	public Builder addSSell(Item item, int averageCost) {
    		return addSSell(new ItemStack(item), 1, averageCost, 200);
    	}
    	
    	public Builder addSSell(RegistryObject<Item> item,int averageCost){
    		return addSSell(new ItemStack(item.get()), 1, averageCost, 200);
    	}
    	
    	public Builder addSSell(Item item, int weight, int averageCost, int maxTransferQuantity) {
    		return addSSell(new ItemStack(item), weight, averageCost, maxTransferQuantity);
    	}
    	
    	public Builder addSSell(ItemStack stack, int averageCost) {
    		return addSSell(stack, 1, averageCost, 200);
    	}
    	
    	/**
    	 * Adds one single-stack entry to the sell pool, the mirror of the four-argument addSBuy.
    	 */
    	public Builder addSSell(ItemStack stack, int weight, int averageCost, int maxTransferQuantity) {
    		this.sellToPlayerPool.add(new ExtendedTraderPoolItem(new ExtendedTradeItemSupplierSingle(stack), weight,averageCost, maxTransferQuantity));
    		return this;
    	}
    	
    	public Builder addDrinkSell(RegistryObject<Item> item, int lightCost, int moderateCost, int strongCost) {
    		// An item that is not a VesselDrinkItem is logged with its registry name, and the
    		// builder is returned with its pools unchanged.
    		if (!(item.get() instanceof VesselDrinkItem)) {
    			LOTRLog.warn("Recieved invalid drink from args, SKIPPING!: " + item.get().getRegistryName().toString());
    			return this;
    		} else {
    			return this;
    		}
    	}
    	
    	/**
    	 * Sell-side counterpart of addMBuy: the items become one multi-item entry in the sell
    	 * pool.
    	 */
    	public Builder addMSell(int averageCost, Item... items) {
    		List<ItemStack> itemStacks = Arrays.stream(items).map(ItemStack::new).collect(Collectors.toList());
    		return addMSell(itemStacks, 1,averageCost, 200);
    	}
    	
    	public Builder addMSell(int averageCost, ItemStack... stacks) {
    		List<ItemStack> itemStacks = Arrays.stream(stacks).collect(Collectors.toList());
    		return addMSell(itemStacks, 1,averageCost, 200);
    	}
    	
    	public Builder addMSell(List<ItemStack> stacks, int weight, int averageCost, int maxTransferQuantity) {
    		this.sellToPlayerPool.add(new ExtendedTraderPoolItem(new ExtendedTradeItemSupplierMulti(stacks), weight,averageCost, maxTransferQuantity));
    		return this;
    	}
    	
    	/**
    	 * Here an oversized slot total is only logged and the values are kept, while the
    	 * deserializer resets them to 3 and 6. The builder's own lists go into the profile, so an
    	 * add call made after build also changes that profile's pools.
    	 */
    	public ExtendedTraderProfile build(ResourceLocation id) {
    		if (this.minimumTrades + this.maximumAdditionalTrades > 9) {
    			LOTRLog.error(id.toString() + " has defined a profile with more than 9 max slots");
    		}
    		
    		ExtendedTraderProfile spawner = new ExtendedTraderProfile(id, this.tradingAlignmentRequired, this.minimumTrades, this.maximumAdditionalTrades, this.buyFromPlayerPool, this.sellToPlayerPool, this.shouldRefreshTrades, this.refreshTradesAtValue, this.lockTicksAfterRefresh, this.isTypicallyWandering);
    		return spawner;
    	}
    	
    	/**
    	 * Turns pId into a ResourceLocation, with the namespace defaulting to minecraft when there
    	 * is no colon, and delegates.
    	 */
    	public ExtendedTraderProfile save(Consumer<ExtendedTraderProfile> pConsumer, String pId) {
            return save(pConsumer, new ResourceLocation(pId));
         }

    	/**
    	 * Builds the profile, passes it to the consumer and returns the same instance, so the
    	 * caller and the consumer both hold it.
    	 */
    	public ExtendedTraderProfile save(Consumer<ExtendedTraderProfile> pConsumer, ResourceLocation pId) {
    		ExtendedTraderProfile spawner = this.build(pId);
            pConsumer.accept(spawner);
            return spawner;
         }
    }
    
    /**
     * Converts profiles to and from JSON with one set of keys; the two methods must stay in step
     * so that a written profile reads back the same.
     */
    public static class Serializer implements JsonDeserializer<ExtendedTraderProfile>, JsonSerializer<ExtendedTraderProfile> {
    	
		@Override
		public ExtendedTraderProfile deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
			JsonObject jsonobject = JSONUtils.func_151210_l(json, "ExtendedTraderProfile");
	        String id = jsonobject.get("id").getAsString();
	        
	        // Only an id with a namespace separator is accepted; any other id is logged and null
	        // is returned, which the manager treats as a file to skip. The profile's id comes from
	        // this field, not from the file path the manager uses as its map key.
	        if (id != null && id.contains(":")) {
	        	// These scalar keys are read with no fallback, so each must be present; a missing
	        	// one fails here and the manager logs that file as failed.
	        	int hiringAlignment = jsonobject.get("tradingAlignmentRequired").getAsInt();
				int minimumTrades = jsonobject.get("minimumTradesOffered").getAsInt();
				int maximumAdditionalTrades = jsonobject.get("maximumAdditionalTradesOffered").getAsInt();
				
				// Too many slots: fall back to the default 3 + 6 split
				if (minimumTrades + maximumAdditionalTrades > 9) {
	    			LOTRLog.error(id + " has defined a profile with more than 9 max slots, capping at 9!");
	    			minimumTrades = 3;
	    			maximumAdditionalTrades = 6;
	    		}
				
				boolean shouldRefreshTrades = jsonobject.get("shouldRefreshTrades").getAsBoolean();
				int refreshTradesAtValue = jsonobject.get("refreshTradesAtValue").getAsInt();
	    		int lockTicksAfterRefresh = jsonobject.get("lockTicksAfterRefresh").getAsInt();
	    		// false is passed as the fallback, so this flag may be left out of the file.
	    		boolean isTypicallyWandering = JSONUtils.func_151209_a(jsonobject, "isTypicallyWandering", false);
	    		
				// A missing buyFromPlayer or sellToPlayer array falls back to the empty array
				// given, and the elements are read through the context as ExtendedTraderPoolItem.
				List<ExtendedTraderPoolItem> buyFromPlayerPool = Lists.newArrayList(JSONUtils.func_188177_a(jsonobject, "buyFromPlayer", new ExtendedTraderPoolItem[0], context, ExtendedTraderPoolItem[].class));
				List<ExtendedTraderPoolItem> sellToPlayerPool = Lists.newArrayList(JSONUtils.func_188177_a(jsonobject, "sellToPlayer", new ExtendedTraderPoolItem[0], context, ExtendedTraderPoolItem[].class));
	        	
				return new ExtendedTraderProfile(new ResourceLocation(id), hiringAlignment, minimumTrades, maximumAdditionalTrades, buyFromPlayerPool, sellToPlayerPool, shouldRefreshTrades, refreshTradesAtValue, lockTicksAfterRefresh, isTypicallyWandering);
	        } else {
	        	LOTRLog.warn("Failed to load trader profile due to invalid id: %s!", id);
	        	return null;
	        }
		}

		@Override
		public JsonElement serialize(ExtendedTraderProfile traderProfile, Type type, JsonSerializationContext context) {		
			JsonObject jsonobject = new JsonObject();
			jsonobject.addProperty("id", traderProfile.getId().toString());
            jsonobject.addProperty("tradingAlignmentRequired", traderProfile.getTradingAlignmentRequired());
            // The flag is written only when true; since reading falls back to false, leaving the
            // key out still round-trips correctly.
            if (traderProfile.isTypicallyWandering()) {
            	jsonobject.addProperty("isTypicallyWandering", traderProfile.isTypicallyWandering());
            }
            jsonobject.addProperty("minimumTradesOffered", traderProfile.getMinimumTrades());
            jsonobject.addProperty("maximumAdditionalTradesOffered", traderProfile.getMaximumAdditionalTrades());
            jsonobject.addProperty("shouldRefreshTrades", traderProfile.shouldRefreshTrades());
            jsonobject.addProperty("refreshTradesAtValue", traderProfile.getRefreshTradesAtValue());
            jsonobject.addProperty("lockTicksAfterRefresh", traderProfile.getLockTicksAfterRefresh());
            
            // The pool lists go to the context, so each entry is written by whatever serializer
            // Gson has for ExtendedTraderPoolItem.
            jsonobject.add("buyFromPlayer", context.serialize(traderProfile.buyFromPlayerPool));
            jsonobject.add("sellToPlayer", context.serialize(traderProfile.sellToPlayerPool));
            return jsonobject;
		}
    }
}
