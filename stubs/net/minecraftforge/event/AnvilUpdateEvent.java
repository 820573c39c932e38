// Stand-in for Forge's anvil event: the inputs, the cost and the output a listener may set.
package net.minecraftforge.event;

import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class AnvilUpdateEvent extends Event {
    private final ItemStack left;
    private final ItemStack right;
    private int cost;
    private ItemStack output = ItemStack.field_190927_a;

    public AnvilUpdateEvent(ItemStack left, ItemStack right, int cost) {
        this.left = left;
        this.right = right;
        this.cost = cost;
    }

    public ItemStack getLeft() {
        return left;
    }

    public ItemStack getRight() {
        return right;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public ItemStack getOutput() {
        return output;
    }

    public void setOutput(ItemStack output) {
        this.output = output;
    }
}
