// Stand-in for Minecraft's tile entity with an inventory and a menu.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
    protected LockableTileEntity(TileEntityType<?> type) {
        super(type);
    }

    protected abstract ITextComponent func_213907_g();

    protected abstract Container func_213906_a(int id, PlayerInventory inventory);

    @Override
    public ITextComponent func_145748_c_() {
        return func_213907_g();
    }

    /** isUsableByPlayer: the tile entity is still in its world at its place, and the player within eight blocks of it. */
    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return field_145850_b.func_175625_s(field_174879_c) == this && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    /**
     * Always opens; Minecraft checks the lock first and gives null when locked.
     */
    @Override
    public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
        return func_213906_a(id, inventory);
    }
}
