/*
 * Supplies one fixed item stack for a trade pool entry written with a "stack" object. It is read
 * through getStack and written back in the same item, count and nbt form.
 */
package lotr.common.trade.pools;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraftforge.registries.ForgeRegistries;

public class ExtendedTradeItemSupplierSingle implements ExtendedTradeItemSupplier{

    private final ItemStack stack;

    public ExtendedTradeItemSupplierSingle(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack chooseItem(Random rand) {
        // The random source is not used, and every call returns the same stack instance.
        return stack;
    }


    @Override
    public JsonElement serializeJson() {
        JsonObject itemJson = new JsonObject();
        itemJson.addProperty("item", ForgeRegistries.ITEMS.getKey(stack.func_77973_b()).toString());
        // Count is left out when it is one, which is also what getStack produces when "count" is
        // absent, so the stack reads back the same.
        if (stack.func_190916_E() > 1) {
            itemJson.addProperty("count", stack.func_190916_E());
        }
        if (stack.func_77942_o()) {
            itemJson.addProperty("nbt", stack.func_77978_p().toString());
        }
        return itemJson;
    }

    public static ExtendedTradeItemSupplier deserializeJson(JsonObject element) {
        ItemStack stack = ExtendedTradeItemSupplier.getStack(JSONUtils.func_152754_s(element, "stack"));
        return new ExtendedTradeItemSupplierSingle(stack);
    }

    @Override
    public List<ItemStack> returnAllPossableItems() {
        // Wrapped in a fresh one-element list, so the caller's list is separate from the held
        // stack field.
        return new ArrayList<>(Arrays.asList(stack));
    }
}
