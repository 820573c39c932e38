/*
 * Moves lists of ExtendedTrade to and from NBT under a key taken from the trade type's enum name,
 * builds an 18-slot display inventory of trade stacks, and checks whether a stack matches anything
 * a trader buys.
 */
package lotr.common.entity.npc.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lotr.common.util.ExtendedTradeType;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class TradeUtils {
    public static ArrayList<ExtendedTrade> loadAllTrades(ExtendedTradeType type, CompoundNBT tag) {
        ListNBT listnbt = tag.func_150295_c(type.name(), 10);
        // An empty list yields null rather than an empty list, so callers must check for null.
        if (listnbt.isEmpty()) {
            return null;
        } else {
            ArrayList<ExtendedTrade> result = new ArrayList<>();

            for(int i = 0; i < listnbt.size(); ++i) {
                result.add(ExtendedTrade.load(listnbt.func_150305_b(i)));
            }

            return result;
        }
    }

    public static void saveAllTrades(ExtendedTradeType type, List<ExtendedTrade> trades, CompoundNBT tag) {
        ListNBT listnbt = new ListNBT();
        Iterator iterator = trades.iterator();

        while(iterator.hasNext()) {
            ExtendedTrade trade = (ExtendedTrade)iterator.next();
            listnbt.add(trade.save(new CompoundNBT()));
        }

        // The key is type.name(), the same one loadAllTrades reads, so saved data is tied to the
        // constant's name.
        tag.func_218657_a(type.name(), listnbt);
    }

    public static Inventory generateDisplayInventory(List<ExtendedTrade> buys, List<ExtendedTrade> sells) {
        // Slots 0 to 8 hold buys and 9 to 17 hold sells, and entries past the ninth are left out,
        // e.g. 12 buys and 3 sells fill slots 0 to 8 and 9 to 11.
        Inventory result = new Inventory(9 + 9);
        int max = Math.min(buys.size(), 9);

        int i;
        for(i = 0; i < max; ++i) {
            result.func_70299_a(i, buys.get(i).getStack());
        }

        max = Math.min(sells.size(), 9);

        for(i = 0; i < max; ++i) {
            result.func_70299_a(9 + i, sells.get(i).getStack());
        }

        return result;
    }

    public static boolean isValidSellItem(ItemStack stack, List<ExtendedTrade> itemsBought) {
        Iterator iterator = itemsBought.iterator();

        ItemStack itemBought;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            ExtendedTrade trade = (ExtendedTrade)iterator.next();
            itemBought = trade.getStack();
        } while(!itemBought.func_77973_b().equals(stack.func_77973_b()));

        return true;
    }
}
