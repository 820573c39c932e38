/*
 * Acts as a block item whose furnace burn time is worked out once, in the constructor, from the
 * class of the wrapped block. After that, getBurnTime returns that cached value for every stack
 * and recipe type.
 */
package lotr.common.item;

import javax.annotation.Nullable;

import lotr.common.block.BranchBlock;
import lotr.common.block.LOTRFenceBlock;
import lotr.common.block.LOTRFenceGateBlock;
import lotr.common.block.LOTRSlabBlock;
import lotr.common.block.LogSlabBlock;
import lotr.common.block.LogStairsBlock;
import lotr.common.block.ReedsBlock;
import lotr.common.block.RottenWoodBeamBlock;
import lotr.common.block.ThatchBlock;
import lotr.common.block.ThatchSlabBlock;
import lotr.common.block.ThatchStairsBlock;
import lotr.common.block.WickerFenceBlock;
import lotr.common.block.WickerFenceGateBlock;
import lotr.common.block.WoodBeamBlock;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;

public class LOTRBlockItem extends BlockItem {
   /**
    * Ticks of fuel, or -1 when none of the checked block types match.
    */
   private final int burnTime;

   public LOTRBlockItem(Block pBlock, Item.Properties pProperties) {
      super(pBlock, pProperties);
      this.burnTime = computeBurnTime(pBlock);
   }

   @Override
   public int getBurnTime(ItemStack itemStack, @Nullable IRecipeType<?> recipeType) {
      return burnTime;
   }

   /**
    * Tests run in order and the first match wins. Timber shapes give 300, and half-height timber
    * slabs give 150. Reeds, thatch and wicker give 100, with thatch slabs at 50 and stairs at 67.
    */
   private static int computeBurnTime(Block block) {
      if (block instanceof LOTRFenceBlock || block instanceof LOTRFenceGateBlock || block instanceof WoodBeamBlock || block instanceof RottenWoodBeamBlock) {
         return 300;
      }
      // A slab scores only when its model block is a beam or it is a log slab. Any other
      // LOTRSlabBlock skips the stairs and branch branch and falls through to the thatch and
      // wicker checks.
      if (block instanceof LOTRSlabBlock) {
         LOTRSlabBlock slab = (LOTRSlabBlock) block;
         Block full = slab.getModelBlock();
         if (full instanceof WoodBeamBlock || full instanceof RottenWoodBeamBlock || slab instanceof LogSlabBlock) {
            return 150;
         }
      }
      else if (block instanceof LogStairsBlock || block instanceof BranchBlock) {
         return 300;
      }

      if (block instanceof ReedsBlock || block instanceof ThatchBlock) {
         return 100;
      }
      if (block instanceof ThatchSlabBlock) {
         return 50;
      }
      if (block instanceof ThatchStairsBlock) {
         return 67;
      }

      if (block instanceof WickerFenceBlock || block instanceof WickerFenceGateBlock) {
         return 100;
      }

      // Forge treats -1 as no override, so vanilla fuel rules decide.
      return -1;
   }
}
