/*
 * Runs a trader's coin exchange screen, where silver coins of one denomination in an input slot
 * are changed ten-for-one upward into the right output slot or one-for-ten downward into the left
 * one. All five exchange slots share one five-slot Inventory, and two of them are preview slots
 * drawn at the same positions as the real outputs. reCheckVirtual fills the previews by calling
 * the convert methods with virtual set to true, so only preview slots are written. handleExchange
 * calls the same methods with virtual set to false, on the server only, to actually move coins.
 * The container listens to itself, so any slot change reruns the preview calculation.
 */
package lotr.common.inv;

import lotr.common.LOTRLog;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.init.LOTRContainers;
import lotr.common.init.LOTRItems;
import lotr.common.util.CoinUtils;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ExtendedCoinExchangeContainer extends Container implements IContainerListener {
	public static final ITextComponent CONTAINER_TITLE = new TranslationTextComponent("container.lotr.coin_exchange");
	public Slot inputSlot;
	public Slot leftVisualOutputSlot;
	public Slot rightVisualOutputSlot;
	public Slot leftOutputSlot;
	public Slot rightOutputSlot;
	/**
	 * Inventory indices are 0 for input, 1 and 2 for the left and right previews, and 3 and 4 for
	 * the left and right outputs. Container slot numbers follow the order in which slots are added
	 * instead: input 0, left output 1, right output 2, left preview 3, right preview 4.
	 */
	public Inventory coinSlots = new Inventory(5);
	/**
	 * Resolved from the entity id in the opening packet; its world decides whether handleExchange
	 * may act, and it plays the sound after a successful exchange.
	 */
	public final TraderEntity trader;

	/**
	 * The first value in extraData must be the entity id varint written by writeContainerInitData,
	 * and that entity is cast to TraderEntity.
	 */
	public ExtendedCoinExchangeContainer(int containerId, PlayerInventory inventory, PacketBuffer extraData) {
		super((ContainerType) LOTRContainers.COIN_TRADING.get(), containerId);
		trader = (TraderEntity) inventory.field_70458_d.field_70170_p.func_73045_a(extraData.func_150792_a());
		// Both the change callback and the take callback recompute previews, so the previews
		// follow the input as it fills or empties.
		this.inputSlot = this.func_75146_a(new ExtendedCoinExchangeSlots.ExtendedInputCoinSlot(this.coinSlots, 0, 80, 46){
			@Override
			public void func_75218_e() {
				super.func_75218_e();
				ExtendedCoinExchangeContainer.this.reCheckVirtual();
			}

			@Override
			public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
				ExtendedCoinExchangeContainer.this.reCheckVirtual();
				return super.func_190901_a(player, stack);
			}
		});
		// Outputs also trigger a recheck because a preview is filled only while its matching
		// output is empty, so taking coins from an output can bring its preview back.
		this.leftOutputSlot = this.func_75146_a(new ExtendedCoinExchangeSlots.ExtendedOutputCoinSlot(this.coinSlots, 3, 26, 46){
			@Override
			public void func_75218_e() {
				super.func_75218_e();
				ExtendedCoinExchangeContainer.this.reCheckVirtual();
			}

			@Override
			public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
				ExtendedCoinExchangeContainer.this.reCheckVirtual();
				return super.func_190901_a(player, stack);
			}
		});
		this.rightOutputSlot = this.func_75146_a(new ExtendedCoinExchangeSlots.ExtendedOutputCoinSlot(this.coinSlots, 4, 134, 46){
			@Override
			public void func_75218_e() {
				super.func_75218_e();
				ExtendedCoinExchangeContainer.this.reCheckVirtual();
			}

			@Override
			public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
				ExtendedCoinExchangeContainer.this.reCheckVirtual();
				return super.func_190901_a(player, stack);
			}
		});
		// Previews sit at the same x and y as the outputs they forecast (26,46 and 134,46).
		this.leftVisualOutputSlot = this.func_75146_a(new ExtendedCoinExchangeSlots.ExtendedVisualCoinSlot(this.coinSlots, 1, 26, 46));
		this.rightVisualOutputSlot = this.func_75146_a(new ExtendedCoinExchangeSlots.ExtendedVisualCoinSlot(this.coinSlots, 2, 134, 46));

		int i;
		// Main inventory rows use player inventory indices 9 to 35, starting at y 106; the hotbar
		// below uses indices 0 to 8 at y 164.
		for(i = 0; i < 3; ++i) {
			for(int j = 0; j < 9; ++j) {
				this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 106 + i * 18));
			}
		}

		for(i = 0; i < 9; ++i) {
			this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 164));
		}
		// Self-registration routes slot updates into func_71111_a.
		this.func_75132_a(this);
	}

	public static void writeContainerInitData(PacketBuffer extraData, int entityId) {
		// Must stay the only value written here, because the constructor reads the entity id back
		// as the first varint.
		extraData.func_150787_b(entityId);
	}

	/**
	 * Shift-click handler. Every path returns an empty stack, which keeps the base click logic
	 * from repeating the move.
	 */
	public ItemStack func_82846_b(PlayerEntity player, int slotId) {
		if (slotId < 0 || slotId >= this.field_75151_b.size()) {
			return ItemStack.field_190927_a;
		}
		Slot slot = (Slot)this.field_75151_b.get(slotId);
		ItemStack itemstack = slot.func_75211_c();
		if (slot == this.inputSlot) {
			// The slot is cleared only when the player's inventory accepts the stack; otherwise
			// the coins stay where they are.
			if (player.field_71071_by.func_70441_a(this.inputSlot.func_75211_c())) {
				this.inputSlot.func_75215_d(ItemStack.field_190927_a);
				this.func_75130_a(player.field_71071_by);
			}

			return ItemStack.field_190927_a;
		}else if (slot == this.leftOutputSlot) {
			if (player.field_71071_by.func_70441_a(this.leftOutputSlot.func_75211_c())) {
				this.leftOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.func_75130_a(player.field_71071_by);
			}

			return ItemStack.field_190927_a;
		}else if (slot == this.rightOutputSlot) {
			if (player.field_71071_by.func_70441_a(this.rightOutputSlot.func_75211_c())) {
				this.rightOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.func_75130_a(player.field_71071_by);
			}

			return ItemStack.field_190927_a;
		}else if (slot != this.leftVisualOutputSlot && slot != this.rightVisualOutputSlot) {
			// A shift-clicked coin from the player's inventory merges into a matching input up to
			// 64. For example, 50 in input plus 30 clicked gives 80, so input becomes 64 and the
			// clicked stack keeps 16.
			if (CoinUtils.isValidCoin(itemstack)) {
				if (itemstack.func_77973_b().equals(this.inputSlot.func_75211_c().func_77973_b()) && this.inputSlot.func_75211_c().func_190916_E() <= 64) {

					int newAmount = this.inputSlot.func_75211_c().func_190916_E() + itemstack.func_190916_E();
					if (newAmount > 64) {
						itemstack.func_190920_e(newAmount - 64);
						this.inputSlot.func_75215_d(new ItemStack(this.inputSlot.func_75211_c().func_77973_b(), 64));
						slot.func_75215_d(itemstack);
						return ItemStack.field_190927_a;
					}else {
						this.inputSlot.func_75215_d(new ItemStack(this.inputSlot.func_75211_c().func_77973_b(), newAmount));
						slot.func_75215_d(ItemStack.field_190927_a);
						return ItemStack.field_190927_a;
					}
				}else if (this.inputSlot.func_75211_c().func_190926_b() || this.inputSlot.func_75211_c().func_77973_b().equals(itemstack.func_77973_b())) {
					if (this.inputSlot.func_75211_c().func_190926_b()) {
						this.inputSlot.func_75215_d(itemstack);
						slot.func_75215_d(ItemStack.field_190927_a);
						return ItemStack.field_190927_a;
					}else {
						return itemstack;
					}
				}else {
					return ItemStack.field_190927_a;
				}
			}else {
				return ItemStack.field_190927_a;
			}
		}else {
			return ItemStack.field_190927_a;
		}
	}

	/**
	 * Reports the screen as usable by any player at any distance.
	 */
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}

	public void func_71110_a(Container container, NonNullList<ItemStack> items) {
	}

	public ItemStack func_184996_a(int slot1, int slot2, ClickType click, PlayerEntity player) {
		// Clicks on preview slots go straight to the base logic, without a recheck.
		if (slot1 != this.leftVisualOutputSlot.field_75222_d && slot1 != this.rightVisualOutputSlot.field_75222_d) {
			ItemStack stack = super.func_184996_a(slot1, slot2, click, player);
			this.reCheckVirtual();
			// reCheckVirtual leaves previews alone when the input is not a valid coin. This step
			// therefore clears them when the input is emptied, or when the carried stack is the
			// very same object as the input stack (a reference comparison).
			if (player.field_71071_by.func_70445_o() == this.inputSlot.func_75211_c() || this.inputSlot.func_75211_c().func_190926_b()) {
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
			}
			return stack;
		}else {
			return super.func_184996_a(slot1, slot2, click, player);
		}
	}

	public void func_71111_a(Container pContainerToSend, int pSlotInd, ItemStack pStack) {
		// Preview slot numbers are skipped so that reCheckVirtual writing a preview does not start
		// another recomputation.
		if (pSlotInd != this.leftVisualOutputSlot.field_75222_d && pSlotInd != this.rightVisualOutputSlot.field_75222_d) {
			this.reCheckVirtual();
		}
	}

	public void func_71112_a(Container containerToSend, int property, int value) {
	}

	/**
	 * Side 1 converts up into the right output and side 0 converts down into the left output.
	 * One-coins can only go up and thousand-coins can only go down, and any other combination does
	 * nothing. The sound plays only when coins actually moved.
	 */
	public void handleExchange(int side) {
		boolean converted = false;
		if (!((NPCEntity) this.trader).field_70170_p.func_201670_d()) {
			if (CoinUtils.isValidCoin(inputSlot.func_75211_c())) {
				if (side == 1 && this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_ONE.get()) {
					converted = this.convertCurrencyUp(LOTRItems.SILVER_COIN_ONE.get(), LOTRItems.SILVER_COIN_TEN.get(), false);
				}else if (side == 1 && this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_TEN.get()) {
					converted = this.convertCurrencyUp(LOTRItems.SILVER_COIN_TEN.get(), LOTRItems.SILVER_COIN_HUNDRED.get(), false);
				}else if (side == 1 && this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_HUNDRED.get()) {
					converted = this.convertCurrencyUp(LOTRItems.SILVER_COIN_HUNDRED.get(), LOTRItems.SILVER_COIN_THOUSAND.get(), false);
				}else if (side == 0 && this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_TEN.get()) {
					converted = this.convertCurrencyDown(LOTRItems.SILVER_COIN_TEN.get(), LOTRItems.SILVER_COIN_ONE.get(), false);
				}else if (side == 0 && this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_HUNDRED.get()) {
					converted = this.convertCurrencyDown(LOTRItems.SILVER_COIN_HUNDRED.get(), LOTRItems.SILVER_COIN_TEN.get(), false);
				}else if (side == 0 && this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_THOUSAND.get()) {
					converted = this.convertCurrencyDown(LOTRItems.SILVER_COIN_THOUSAND.get(), LOTRItems.SILVER_COIN_HUNDRED.get(), false);
				}

				if (converted) {
					trader.playTradeSound();
				}
			}
		}
	}

	/**
	 * Clears both previews and then refills each one that its convert method allows. For example,
	 * 25 ten-coins with both outputs empty preview 2 hundred-coins on the right and 60 one-coins
	 * on the left.
	 */
	public void reCheckVirtual() {
		if (CoinUtils.isValidCoin(inputSlot.func_75211_c())) {
			if (this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_ONE.get()) {
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.convertCurrencyUp(LOTRItems.SILVER_COIN_ONE.get(), LOTRItems.SILVER_COIN_TEN.get(), true);
			}else if (this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_TEN.get()) {
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.convertCurrencyUp(LOTRItems.SILVER_COIN_TEN.get(), LOTRItems.SILVER_COIN_HUNDRED.get(), true);
				this.convertCurrencyDown(LOTRItems.SILVER_COIN_TEN.get(), LOTRItems.SILVER_COIN_ONE.get(), true);
			}else if (this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_HUNDRED.get()) {
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.convertCurrencyUp(LOTRItems.SILVER_COIN_HUNDRED.get(), LOTRItems.SILVER_COIN_THOUSAND.get(), true);
				this.convertCurrencyDown(LOTRItems.SILVER_COIN_HUNDRED.get(), LOTRItems.SILVER_COIN_TEN.get(), true);
			}else if (this.inputSlot.func_75211_c().func_77973_b() == LOTRItems.SILVER_COIN_THOUSAND.get()) {
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.convertCurrencyDown(LOTRItems.SILVER_COIN_THOUSAND.get(), LOTRItems.SILVER_COIN_HUNDRED.get(), true);
			}
		}
	}

	@Override
	public void func_75134_a(PlayerEntity pPlayer) {
		super.func_75134_a(pPlayer);
		if (!this.leftOutputSlot.func_75211_c().func_190926_b()) {
			pPlayer.func_71019_a(this.leftOutputSlot.func_75211_c(), false);
		}
		if (!this.rightOutputSlot.func_75211_c().func_190926_b()) {
			pPlayer.func_71019_a(this.rightOutputSlot.func_75211_c(), false);
		}
		if (!this.inputSlot.func_75211_c().func_190926_b()) {
			pPlayer.func_71019_a(this.inputSlot.func_75211_c(), false);
		}
	}

	@Override
	public void func_75130_a(IInventory pInventory) {
		super.func_75130_a(pInventory);
	}

	/**
	 * Returns true only when coins were really moved, so a virtual call always returns false.
	 */
	public boolean convertCurrencyDown(Item fromItem, Item toItem, boolean virtual) {
		// Down-conversion uses at most 6 input coins: any product over 64 is cut to 60. For
		// example, 10 ten-coins give 60 one-coins and leave 4.
		int newLowerCoins = inputSlot.func_75211_c().func_190916_E() * 10;
		if (newLowerCoins > 64) {
			newLowerCoins = 60;
		}

		if (this.leftOutputSlot.func_75211_c().func_190926_b()) {
			if (virtual) {
				this.leftVisualOutputSlot.func_75215_d(new ItemStack(toItem, newLowerCoins));
				// Only the down preview pushes changes to listeners immediately.
				this.func_75142_b();
				return false;
			}else {
				// In both real paths, previews are cleared before the merge checks, so even an
				// exchange that moves nothing leaves them empty.
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftOutputSlot.func_75215_d(new ItemStack(toItem, newLowerCoins));
				this.inputSlot.func_75215_d(new ItemStack(fromItem, this.inputSlot.func_75211_c().func_190916_E() - newLowerCoins / 10));
				return true;
			}
		}else {
			if (virtual == true) {
				return false;
			}else {
				this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
				// Merging happens only when the left output already holds the target coin. For
				// example, 50 one-coins present with 2 ten-coins in the input give 20 candidate
				// coins; one input coin fits to make 60, while two would make 70.
				if (leftOutputSlot.func_75211_c().func_77973_b().equals(toItem)) {
					int currentHigherCoinsCount = leftOutputSlot.func_75211_c().func_190916_E();
					int numberOfHigherToRemove = 0;
					// Picks the largest count of input coins, from 1 to 6 and no more than the
					// input holds, whose tens still fit the existing left stack within 64. For
					// example, 30 present allows 3, giving 60.
					for (int i = 1; i < 7; i++) {
						if (currentHigherCoinsCount + 10 * i <= 64 && 10 * i <= newLowerCoins) {
							numberOfHigherToRemove = i;
						}
					}

					// This safeguard is never reached: the loop's choice never exceeds
					// newLowerCoins / 10.
					if (numberOfHigherToRemove * 10 > newLowerCoins) {
						LOTRLog.warn("DEVELOPMENT ERROR IN " + fromItem.getRegistryName().toString() + " DOWN COIN EXCHANGE CALCULATION " + inputSlot.func_75211_c().func_190916_E() + ":" + leftOutputSlot.func_75211_c().func_190916_E());
						LOTRLog.warn("PLEASE REPORT THIS MESSAGE AND MESSAGE DATA!");
						numberOfHigherToRemove = 6;
					}

					// Nothing moves when the existing left stack is above 54, since even one input
					// coin would push it past 64.
					if (numberOfHigherToRemove != 0) {
						this.leftOutputSlot.func_75215_d(new ItemStack(toItem, currentHigherCoinsCount + (numberOfHigherToRemove * 10)));
						this.inputSlot.func_75215_d(new ItemStack(fromItem, this.inputSlot.func_75211_c().func_190916_E() - numberOfHigherToRemove));
						return true;
					}else {
						return false;
					}
				}else {
					return false;
				}
			}
		}
	}

	public boolean convertCurrencyUp(Item fromItem, Item toItem, boolean virtual) {
		// Fewer than 10 input coins can never form a higher coin. For example, 37 one-coins give 3
		// ten-coins with a remainder of 7.
		if (this.inputSlot.func_75211_c().func_190916_E() >= 10) {
			int newHigherCoins = this.inputSlot.func_75211_c().func_190916_E() / 10;
			int lowerCoinsRemainder = this.inputSlot.func_75211_c().func_190916_E() % 10;
			if (this.rightOutputSlot.func_75211_c().func_190926_b()) {
				if (virtual) {
					this.rightVisualOutputSlot.func_75215_d(new ItemStack(toItem, newHigherCoins));
					return false;
				}else {
					this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
					this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
					this.rightOutputSlot.func_75215_d(new ItemStack(toItem, newHigherCoins));
					this.inputSlot.func_75215_d(new ItemStack(fromItem, lowerCoinsRemainder));
					return true;
				}
			}else {
				if (virtual) {
					return false;
				}else {
					this.rightVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
					this.leftVisualOutputSlot.func_75215_d(ItemStack.field_190927_a);
					if (this.rightOutputSlot.func_75211_c().func_77973_b().equals(toItem)) {
						if (this.rightOutputSlot.func_75211_c().func_190916_E() == 64) {
							return false;
						}else {
							int addedHigherCoinsCount = newHigherCoins + this.rightOutputSlot.func_75211_c().func_190916_E();
							// Overflow above 64 goes back to the input as lower coins. For
							// example, 62 in the right output and 57 in the input give 67, so the
							// right output becomes 64 and the input becomes 3 × 10 + 7 = 37.
							if (addedHigherCoinsCount > 64) {
								this.rightOutputSlot.func_75215_d(new ItemStack(toItem, 64));
								this.inputSlot.func_75215_d(new ItemStack(fromItem, ((addedHigherCoinsCount - 64) * 10) + lowerCoinsRemainder));
								return true;
							}else {
								this.rightOutputSlot.func_75215_d(new ItemStack(toItem, addedHigherCoinsCount));
								this.inputSlot.func_75215_d(new ItemStack(fromItem, lowerCoinsRemainder));
								return true;
							}
						}
					}else {
						return false;
					}
				}
			}
		}else {
			return false;
		}
	}
}
