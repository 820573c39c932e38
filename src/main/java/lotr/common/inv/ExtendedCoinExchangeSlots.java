/*
 * Defines the three slot kinds of the exchange screen: an input that accepts only stacks
 * CoinUtils.isValidCoin approves, an output that refuses placed items but still lets coins be
 * taken, and a preview that refuses both placing and taking.
 */
package lotr.common.inv;

import lotr.common.util.CoinUtils;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class ExtendedCoinExchangeSlots {
	public static class ExtendedInputCoinSlot extends Slot{

		public ExtendedInputCoinSlot(IInventory pContainer, int pIndex, int pX, int pY) {
			super(pContainer, pIndex, pX, pY);
		}
		
		public boolean func_75214_a(ItemStack stack) {
		      return CoinUtils.isValidCoin(stack);
		}

	}

	public static class ExtendedOutputCoinSlot extends Slot{

		public ExtendedOutputCoinSlot(IInventory pContainer, int pIndex, int pX, int pY) {
			super(pContainer, pIndex, pX, pY);
		}
		
		public boolean func_75214_a(ItemStack stack) {
		      return false;
		}

	}

	public static class ExtendedVisualCoinSlot extends Slot{

		public ExtendedVisualCoinSlot(IInventory pContainer, int pIndex, int pX, int pY) {
			super(pContainer, pIndex, pX, pY);
		}
		
		public boolean func_75214_a(ItemStack stack) {
		      return false;
		}

		public boolean func_82869_a(PlayerEntity player) {
			return false;
		}

		public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
			return null;
		}

		/**
		 * Left empty, which also skips the base behaviour of marking the shared coin Inventory as
		 * changed when a preview is written.
		 */
		public void func_75218_e() {
		}
	}
}
