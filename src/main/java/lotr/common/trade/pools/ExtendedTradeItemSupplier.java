/*
 * Sets the contract for the item side of a trade pool entry: pick a stack using a Random, list
 * every stack it could pick, and write itself back to JSON. The static getStack turns one JSON
 * item object into an ItemStack for the implementations' readers.
 */
package lotr.common.trade.pools;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.JSONUtils;

public interface ExtendedTradeItemSupplier {

    public ItemStack chooseItem(Random rand);
    public List<ItemStack> returnAllPossableItems();
    public JsonElement serializeJson();

    /**
     * Requires "item", while "count" and "nbt" are optional, so {"item":"x"} gives a stack with
     * the count a new ItemStack starts with.
     */
    public static ItemStack getStack(JsonObject jsonObject) {
        if (!jsonObject.has("item")) {
            throw new JsonSyntaxException("Missing Equipment item type (add 'item' key)");
        } else {
            Item basicItem = JSONUtils.func_188180_i(jsonObject, "item");
            if (jsonObject.has("data")) {
                throw new JsonParseException("Disallowed data tag found");
            } else {
                ItemStack generatedItemStack = new ItemStack(basicItem);
                if(jsonObject.has("count")) {
                    generatedItemStack.func_190920_e(jsonObject.get("count").getAsInt());
                }
                if (jsonObject.has("nbt")) {
                    try {
                        // The nbt value is read as text and parsed as an NBT compound, the same
                        // form the suppliers write with the tag's toString. A parse failure is
                        // rethrown as JsonSyntaxException, so every failure here surfaces as a
                        // JsonParseException.
                        CompoundNBT nbt = JsonToNBT.func_180713_a(JSONUtils.func_151206_a(jsonObject.get("nbt"), "nbt"));
                        generatedItemStack.func_77982_d(nbt);
                    } catch (CommandSyntaxException e) {
                        throw new JsonSyntaxException("Invalid nbt tag: " + e.getMessage());
                    }
                }
                return generatedItemStack;
            }
        }
    }
}
