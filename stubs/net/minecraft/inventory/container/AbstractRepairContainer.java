// Stand-in for Minecraft's anvil-like container: two inputs, a result slot and the player inventory.
package net.minecraft.inventory.container;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

public abstract class AbstractRepairContainer extends Container {
    protected final CraftResultInventory field_234642_c_ = new CraftResultInventory();
    protected final IInventory field_234643_d_ = new Inventory(2) {
        @Override
        public void func_70296_d() {
            super.func_70296_d();
            AbstractRepairContainer.this.func_75130_a(this);
        }
    };
    protected final IWorldPosCallable field_234644_e_;
    protected final PlayerEntity field_234645_f_;

    public AbstractRepairContainer(ContainerType<?> type, int id, PlayerInventory inventory, IWorldPosCallable worldPos) {
        super(type, id);
        this.field_234644_e_ = worldPos;
        this.field_234645_f_ = inventory.field_70458_d;
        func_75146_a(new Slot(field_234643_d_, 0, 27, 47));
        func_75146_a(new Slot(field_234643_d_, 1, 76, 47));
        func_75146_a(new Slot(field_234642_c_, 0, 134, 47) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            @Override
            public boolean func_82869_a(PlayerEntity player) {
                return func_230303_b_(player, func_75216_d());
            }

            @Override
            public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
                return func_230301_a_(player, stack);
            }
        });
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        }
        for (int k = 0; k < 9; ++k) func_75146_a(new Slot(inventory, k, 8 + k * 18, 142));
    }

    protected abstract boolean func_230303_b_(PlayerEntity player, boolean hasStack);

    protected abstract ItemStack func_230301_a_(PlayerEntity player, ItemStack stack);

    protected abstract boolean func_230302_a_(BlockState state);

    /** createResult */
    public abstract void func_82848_d();

    @Override
    public void func_75130_a(IInventory inventory) {
        super.func_75130_a(inventory);
        if (inventory == field_234643_d_) func_82848_d();
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        field_234644_e_.func_221486_a((world, pos) -> func_193327_a(player, world, field_234643_d_));
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return field_234644_e_.func_221485_a((world, pos) -> func_230302_a_(world.func_180495_p(pos)) && player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D, true);
    }

    /** shouldQuickMoveToAdditionalSlot */
    protected boolean func_241210_a_(ItemStack stack) {
        return false;
    }

    /** quickMove: the result or an input goes to the player; a player's stack goes to the second input if it belongs there, else the first. */
    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();
        ItemStack copy = stack.func_77946_l();
        if (index <= 2) {
            if (!player.field_71071_by.func_70441_a(stack)) return ItemStack.field_190927_a;
            if (index == 2) slot.func_190901_a(player, copy);
            else slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            // Unlike Minecraft, which merges a stack into matching stacks and then into empty
            // slots of a range, this stub moves a player's stack only whole and only into an empty
            // input, and sends an input or the result through the player inventory's add.
            int target = func_241210_a_(stack) ? 1 : 0;
            if (field_75151_b.get(target).func_75216_d()) return ItemStack.field_190927_a;
            field_75151_b.get(target).func_75215_d(stack.func_77946_l());
            slot.func_75215_d(ItemStack.field_190927_a);
        }
        return copy;
    }
}
