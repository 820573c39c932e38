// Stand-in for Minecraft's anvil menu: the anvil-update event may refuse; two of the same worn item make one repaired by what is left of the other.
package net.minecraft.inventory.container;

import net.minecraft.block.AnvilBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class RepairContainer extends AbstractRepairContainer {
    public static final ContainerType<RepairContainer> ANVIL = new ContainerType<>((id, inventory, data) -> new RepairContainer(id, inventory));
    private int cost;

    public RepairContainer(int id, PlayerInventory inventory) {
        this(id, inventory, IWorldPosCallable.field_221489_a);
    }

    public RepairContainer(int id, PlayerInventory inventory, IWorldPosCallable worldPos) {
        super(ANVIL, id, inventory, worldPos);
    }

    /** The levels the result costs. */
    public int getCost() {
        return cost;
    }

    @Override
    protected boolean func_230302_a_(BlockState state) {
        return state.func_177230_c() instanceof AnvilBlock;
    }

    /** The mod's RepairContainerMixin, as woven, lets the result always be taken. */
    @Override
    protected boolean func_230303_b_(PlayerEntity player, boolean hasStack) {
        return true;
    }

    /** Taking the result uses up both inputs. */
    @Override
    protected ItemStack func_230301_a_(PlayerEntity player, ItemStack stack) {
        // No levels are taken and the anvil never wears here.
        field_234643_d_.func_70299_a(0, ItemStack.field_190927_a);
        field_234643_d_.func_70299_a(1, ItemStack.field_190927_a);
        return stack;
    }

    /**
     * createResult: with an item on each side, the anvil-update event is posted with the base cost
     * (the repair costs of both); a cancelled event leaves no result. The event's cost counts only
     * with an output it sets, and nothing here sets one: two of the same worn item give the left
     * one, as it was before the event, with the durability left in both, for the base cost plus 2.
     */
    @Override
    public void func_82848_d() {
        ItemStack left = field_234643_d_.func_70301_a(0), right = field_234643_d_.func_70301_a(1);
        field_234642_c_.func_70299_a(0, ItemStack.field_190927_a);
        cost = 0;
        if (left.func_190926_b() || right.func_190926_b()) return;
        ItemStack result = left.func_77946_l();
        int baseCost = left.getRepairCost() + right.getRepairCost();
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, baseCost);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (right.func_77973_b() != left.func_77973_b() || !left.func_77984_f() || left.func_77952_i() == 0) return;
        // Minecraft also adds 12% of the maximum durability as a bonus; none is added here.
        result.setDamage(left.func_77952_i() - (right.func_77958_k() - right.func_77952_i()));
        cost = baseCost + 2;
        field_234642_c_.func_70299_a(0, result);
    }
}
