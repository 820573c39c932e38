/*
 * Keeps a banner's protection data as one compound, read from and written to the "ProtectionData"
 * key of the tile's NBT. getItem puts the same data back under that key on a new banner item
 * stack.
 */
package lotr.common.tileentity;

import lotr.common.bannerprotection.BannerTypes;
import lotr.common.init.LOTRTileEntities;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IItemProvider;

public class HangingBannerTileEntity extends TileEntity {
   /**
    * Null until a compound is found under ProtectionData; while null, nothing is written to NBT or
    * attached to items.
    */
   private CompoundNBT itemData;

   public HangingBannerTileEntity() {
      super(LOTRTileEntities.BANNER_HANGING.get());
   }

   public void func_230337_a_(BlockState blockState, CompoundNBT pCompound) {
      super.func_230337_a_(blockState, pCompound);
      this.loadProtectionData(pCompound);
   }

   public void loadProtectionData(CompoundNBT tag) {
      // Type 10 is the NBT compound tag id, so a missing key or a key of another type leaves
      // itemData as it was.
      if (tag.func_150297_b("ProtectionData", 10)) {
         this.itemData = tag.func_74775_l("ProtectionData");
      }

   }

   public CompoundNBT func_189515_b(CompoundNBT pCompound) {
      super.func_189515_b(pCompound);
      if (this.itemData != null) {
         pCompound.func_218657_a("ProtectionData", this.itemData);
      }

      return pCompound;
   }

   public ItemStack getItem(BannerTypes bannerType) {
      // The item comes from the banner type passed in, since this tile stores no type of its own.
      ItemStack itemstack = new ItemStack((IItemProvider)bannerType.getBannerItem().get());
      if (this.itemData != null) {
         itemstack.func_196082_o().func_218657_a("ProtectionData", this.itemData);
      }

      return itemstack;
   }
}
