/*
 * Stores a 36-slot chest inventory that can be filled from a loot table through the inherited
 * lockable-loot logic. Loading and saving call the parent first. The item list is then read or
 * written only when the parent's loot-table check finds no pending table. The parent reaches the
 * slots through the stack-list getter and setter. Opening the chest builds a
 * TreasuryChestContainer tied to this entity.
 */
package lotr.common.tileentity;

import lotr.common.init.LOTRTileEntities;
import lotr.common.inv.TreasuryChestContainer;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class TreasuryChestTileEntity extends LockableLootTileEntity {
   private NonNullList<ItemStack> stacks = NonNullList.func_191197_a(36, ItemStack.field_190927_a);

   protected TreasuryChestTileEntity(TileEntityType<?> type) {
      super(type);
   }

   public TreasuryChestTileEntity() {
      this(LOTRTileEntities.TREASURY_CHEST.get());
   }

   public int func_70302_i_() {
      return 36;
   }

   protected ITextComponent func_213907_g() {
      return new TranslationTextComponent("container.lotr.treasury_chest");
   }

   public void func_230337_a_(BlockState state, CompoundNBT nbt) {
      super.func_230337_a_(state, nbt);
      // Rebuilding the list before reading empties every slot, so any slot absent from the saved
      // tag ends up empty instead of keeping its old stack.
      this.stacks = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
      if(!this.func_184283_b(nbt)) {
         ItemStackHelper.func_191283_b(nbt, this.stacks);
      }
   }

   public CompoundNBT func_189515_b(CompoundNBT compound) {
      super.func_189515_b(compound);
      if(!this.func_184282_c(compound)) {
         ItemStackHelper.func_191282_a(compound, this.stacks);
      }
      return compound;
   }

   public NonNullList<ItemStack> func_190576_q() {
      return this.stacks;
   }

   protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
      this.stacks = itemsIn;
   }

   protected Container func_213906_a(int id, PlayerInventory player) {
      return new TreasuryChestContainer(id, player, this);
   }
}
