/*
 * Holds one weighted trade pool entry: a WeightedRandom weight, an average cost, a maximum
 * transfer quantity and a supplier giving the actual stacks. The nested Serializer reads it from
 * JSON, choosing the single or multi supplier by which key is present. It writes the entry back
 * and leaves out values equal to their defaults, so a read followed by a write keeps the same
 * values.
 */
package lotr.common.trade.pools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.WeightedRandom;

public class ExtendedTraderPoolItem extends WeightedRandom.Item
{
	private final int averageCost;
	private final int maxTransferQuantity;
	private final ExtendedTradeItemSupplier itemSupplier; //Either a single or multi supplier, depending on whether the json has "stack" or "stacks"

	/**
	 * The weight is passed to WeightedRandom.Item, which keeps it as the entry's selection weight.
	 */
	public ExtendedTraderPoolItem(ExtendedTradeItemSupplier itemSupplier, int weight, int averageCost, int maxQuantity) {
		super(weight);
		this.averageCost = averageCost;
		this.maxTransferQuantity = maxQuantity;
		this.itemSupplier = itemSupplier;
	}

	public int getAverageCost() {
		return averageCost;
	}

	public int getMaxTransferQuantity() {
		return maxTransferQuantity;
	}

	public ItemStack getStack(Random rand) {
		return itemSupplier.chooseItem(rand);
	}

	public List<ItemStack> getAllStacks() {
		return itemSupplier.returnAllPossableItems();
	}

	public static class Serializer implements JsonDeserializer<ExtendedTraderPoolItem>, JsonSerializer<ExtendedTraderPoolItem>
	{
		@Override
		public ExtendedTraderPoolItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			JsonObject jsonobject = JSONUtils.func_151210_l(json, "ExtendedBaseTraderPoolItem");
			int weight = JSONUtils.func_151208_a(jsonobject, "weight", 1);
			// averageCost has no default, unlike weight (1) and maxTransferQuantity (200), so
			// every entry has to give it.
			int averageCost = jsonobject.get("averageCost").getAsInt();
			int maxSellQuantity = JSONUtils.func_151208_a(jsonobject, "maxTransferQuantity", 200);

			// "stack" is checked first, so an object with both keys is read as a single supplier
			// and its "stacks" is ignored.
			if (jsonobject.has("stack")) {
				return new ExtendedTraderPoolItem(ExtendedTradeItemSupplierSingle.deserializeJson(jsonobject), weight, averageCost, maxSellQuantity);
			} else if(jsonobject.has("stacks")){
				return new ExtendedTraderPoolItem(ExtendedTradeItemSupplierMulti.deserializeJson(jsonobject), weight, averageCost, maxSellQuantity);
			} else {
				throw new JsonParseException("Failed finding valid ExtendedTraderPoolItem type: " + json.toString());
			}
		}

		@Override
		public JsonElement serialize(ExtendedTraderPoolItem traderPool, Type typeOfT, JsonSerializationContext context) {
			JsonObject jsonobject = new JsonObject();
			// Weight 1 and maxTransferQuantity 200 are omitted, and deserialize restores them as
			// its defaults, so an entry with weight 1 reads back as weight 1.
			if (traderPool.field_76292_a != 1) {
				jsonobject.addProperty("weight", traderPool.field_76292_a);
			}
			jsonobject.addProperty("averageCost", traderPool.averageCost);
			if (traderPool.getMaxTransferQuantity() != 200) {
				jsonobject.addProperty("maxTransferQuantity", traderPool.getMaxTransferQuantity());
			}
			// The supplier's class picks the key, matching the two keys deserialize accepts.
			if(traderPool.itemSupplier instanceof ExtendedTradeItemSupplierSingle) {
				jsonobject.add("stack", traderPool.itemSupplier.serializeJson());
			}
			if(traderPool.itemSupplier instanceof ExtendedTradeItemSupplierMulti) {
				jsonobject.add("stacks", traderPool.itemSupplier.serializeJson());
			}
			return jsonobject;
		}
	}
}
