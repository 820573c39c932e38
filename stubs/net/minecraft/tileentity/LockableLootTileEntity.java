// Stand-in for Minecraft's container tile entity that may hold a loot table: its slots are its item list.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class LockableLootTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
    protected ResourceLocation field_184284_m;

    protected LockableLootTileEntity(TileEntityType<?> type) {
        super(type);
    }

    protected abstract NonNullList<ItemStack> func_190576_q();

    protected abstract void func_199721_a(NonNullList<ItemStack> items);

    protected abstract ITextComponent func_213907_g();

    protected abstract Container func_213906_a(int id, PlayerInventory inventory);

    /** checkLootAndRead: true if a loot table is pending (and was read). */
    protected boolean func_184283_b(CompoundNBT nbt) {
        if (nbt.func_74764_b("LootTable")) {
            field_184284_m = new ResourceLocation(nbt.func_74779_i("LootTable"));
            return true;
        }
        return false;
    }

    /** checkLootAndWrite */
    protected boolean func_184282_c(CompoundNBT nbt) {
        if (field_184284_m == null) return false;
        nbt.func_74778_a("LootTable", field_184284_m.toString());
        return true;
    }

    /**
     * No loot is generated first here; Minecraft fills the slots from a pending loot table before
     * reading.
     */
    @Override
    public ItemStack func_70301_a(int index) {
        return func_190576_q().get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_190576_q().set(index, stack);
        func_70296_d();
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public ITextComponent func_145748_c_() {
        return func_213907_g();
    }

    @Override
    public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
        // Opens without Minecraft's lock and spectator checks or loot filling.
        return func_213906_a(id, inventory);
    }
}
