// Stand-in for Minecraft's container: its type, window id and slots.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public abstract class Container {
    private final ContainerType<?> type;
    public final int field_75152_c;
    public final List<Slot> field_75151_b = new ArrayList<>();

    protected Container(ContainerType<?> type, int id) {
        this.type = type;
        this.field_75152_c = id;
    }

    public ContainerType<?> func_216957_a() {
        return type;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public void func_75130_a(IInventory inventory) {
    }

    public void func_75134_a(PlayerEntity player) {
    }

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }
}
