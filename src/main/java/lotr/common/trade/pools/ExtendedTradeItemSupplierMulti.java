/*
 * Supplies one of several item stacks, chosen uniformly at random, for a trade pool entry written
 * with a "stacks" array. deserializeJson builds the list from that array through getStack, and
 * serializeJson writes it back as an array of item objects.
 */
package lotr.common.trade.pools;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraftforge.registries.ForgeRegistries;

public class ExtendedTradeItemSupplierMulti implements ExtendedTradeItemSupplier{

    private final List<ItemStack> stacks;

    public ExtendedTradeItemSupplierMulti(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public ItemStack chooseItem(Random rand) {
        // Every stack has an equal chance: with three stacks, nextInt(3) yields 0, 1 or 2. An
        // empty list makes nextInt throw.
        return stacks.get(rand.nextInt(stacks.size()));
    }

    @Override
    public JsonElement serializeJson() {
        // Each entry carries the item id, the count if above one and, if present, its nbt. The
        // caller stores the array under "stacks".
        JsonArray itemArray = new JsonArray();
        for (ItemStack stack  : stacks) {
            JsonObject itemJson = new JsonObject();
            itemJson.addProperty("item", ForgeRegistries.ITEMS.getKey(stack.func_77973_b()).toString());
            if (stack.func_190916_E() > 1) {
                itemJson.addProperty("count", stack.func_190916_E());
            }
            if (stack.func_77942_o()) {
                itemJson.addProperty("nbt", stack.func_77978_p().toString());
            }
            itemArray.add(itemJson);
        }
        return itemArray;
    }

    public static ExtendedTradeItemSupplier deserializeJson(JsonObject element) {
        List<ItemStack> stacks = new ArrayList<>();
        // Each array element is taken as a JSON object and parsed by the shared getStack, so its
        // rules on item, count, nbt and data apply to every entry.
        JsonArray stackArray = element.getAsJsonArray("stacks");
        for(JsonElement ele : stackArray) {
            ItemStack stack = ExtendedTradeItemSupplier.getStack(JSONUtils.func_151210_l(ele, "stack"));
            stacks.add(stack);
        }
        return new ExtendedTradeItemSupplierMulti(stacks);
    }

    @Override
    public List<ItemStack> returnAllPossableItems() {
        // Returns the held list itself, so changes to it affect later choices.
        return stacks;
    }
}
