/*
 * Holds one trade entry: a stack, a fixed price, the quantity still available and the quantity it
 * restocks toward, and converts it to and from an NBT compound. Quantity left is the only value
 * changed after construction, through setQuantityLeft, and save and load use the same four keys,
 * so they must stay in step.
 */
package lotr.common.entity.npc.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class ExtendedTrade {
    private ItemStack item;
    private final int price;
    private int quantityLeft;
    /**
     * Upper bound for restocking in ExtendedTraderHelper.tickTrader; the constructor does not
     * check quantityLeft against it.
     */
    private int originalQuantity;

    public ExtendedTrade(ItemStack item, int price, int quantityLeft, int originalQuantity) {
        this.item = item;
        this.price = price;
        this.quantityLeft = quantityLeft;
        this.originalQuantity = originalQuantity;
    }

    public int getQuantityLeft() {
        return quantityLeft;
    }

    public ItemStack getStack() {
        return item;
    }

    public int getPrice() {
        return price;
    }

    public void setQuantityLeft(int quantityLeft) {
        this.quantityLeft = quantityLeft;
    }

    public CompoundNBT save(CompoundNBT tag) {
        CompoundNBT itemTag = new CompoundNBT();
        itemTag = item.func_77955_b(itemTag);
        tag.func_218657_a("item", itemTag);
        tag.func_74768_a("quantityLeft", quantityLeft);
        // The price is stored under the key amount, which load reads back into the price.
        tag.func_74768_a("amount", price);
        tag.func_74768_a("startingQuantity", originalQuantity);

        return tag;
    }

    public static ExtendedTrade load(CompoundNBT tag) {
        CompoundNBT itemTag = tag.func_74775_l("item");
        ItemStack item = ItemStack.func_199557_a(itemTag);
        int quantity = tag.func_74762_e("quantityLeft");
        int amount = tag.func_74762_e("amount");
        int originalQuantity = tag.func_74762_e("startingQuantity");
        // A missing starting quantity falls back to 100
        if (originalQuantity == 0) {
            originalQuantity = 100;
        }

        return new ExtendedTrade(item, amount, quantity, originalQuantity);
    }

    public int getOriginalQuantity() {
        return originalQuantity;
    }


    @Override
    public String toString() {
        return "ExtendedTrade{" +
                "item=" + item +
                ", price=" + price +
                ", quantityLeft=" + quantityLeft +
                ", originalQuantity=" + originalQuantity +
                '}';
    }
}
