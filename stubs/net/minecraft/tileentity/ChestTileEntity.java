// Stand-in for Minecraft's chest contents.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ChestTileEntity extends LockableLootTileEntity {
    private static final ContainerType<ChestContainer> TYPE = new ContainerType<>((id, inv, buf) -> null);
    private NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

    public ChestTileEntity() {
        // No type is given, so the type getter returns null here, unlike Minecraft's chest.
        super(null);
    }

    @Override
    public int func_70302_i_() {
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return items;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new TranslationTextComponent("container.chest");
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory inventory) {
        return new ChestContainer(TYPE, id, inventory, this, 3);
    }
}
