/*
 * Values and moves silver coins held in inventories. Four coin items map to the values 1, 10, 100
 * and 1000 through ExtendedCoinType. removeCoins first checks the player's total coin value. It
 * then takes coins by denomination, hands back change in smaller coins and removes the consumed
 * coins last. Change goes into the player's inventory, and any stack that does not fit is dropped
 * into the world at the player's position.
 */
package lotr.common.util;

import java.util.ArrayList;
import java.util.HashMap;

import lotr.common.init.LOTRItems;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CoinUtils {
	
	private CoinUtils() {
		
	}
	
	/**
	 * Maps a coin item to its denomination; any other item maps to ZERO, whose value is 0.
	 */
	public static ExtendedCoinType valueOfItem(Item item) {
		if (item.equals(LOTRItems.SILVER_COIN_ONE.get())) {
			return ExtendedCoinType.ONE;
		} else if (item.equals(LOTRItems.SILVER_COIN_TEN.get())) {
			return ExtendedCoinType.TEN;
		} else if (item.equals(LOTRItems.SILVER_COIN_HUNDRED.get())) {
			return ExtendedCoinType.HUNDRED;
		} else if (item.equals(LOTRItems.SILVER_COIN_THOUSAND.get())) {
			return ExtendedCoinType.THOUSAND;
		} else {
			return ExtendedCoinType.ZERO;
		}
	}
	
	/**
	 * Gives a stack's worth as its denomination value times its count; five ten-coins are worth
	 * 50. Stacks that fail the coin check are worth 0.
	 */
	public static int value(ItemStack stack) {
		if (!isValidCoin(stack)) {
			return 0;
		} else {
			return valueOfItem(stack.func_77973_b()).getValue() * stack.func_190916_E();
		}
	}
	
	/**
	 * A stack passes when its item is one of the four coin items and its tag is absent, empty or
	 * equal to that of a fresh stack of the same coin.
	 */
	public static boolean isValidCoin(ItemStack stack) {
		return ExtendedItemStackUtils.isSameItemStackItemAndTag(stack, LOTRItems.SILVER_COIN_ONE.get()) 
			|| ExtendedItemStackUtils.isSameItemStackItemAndTag(stack, LOTRItems.SILVER_COIN_TEN.get()) 
			|| ExtendedItemStackUtils.isSameItemStackItemAndTag(stack, LOTRItems.SILVER_COIN_HUNDRED.get()) 
			|| ExtendedItemStackUtils.isSameItemStackItemAndTag(stack, LOTRItems.SILVER_COIN_THOUSAND.get());
	}
	
	/**
	 * Adds up the value of every slot, so a sword counts 0 and 3 hundred-coins count 300.
	 */
	public static int totalValueInPlayerInventory(PlayerInventory inv) {
		int totalValue = 0;
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			final ItemStack stack = inv.func_70301_a(i);
			totalValue += value(stack);
		}
		return totalValue;
	}
	
	public static int totalValueInInventory(IInventory inventory) {
		int totalValue = 0;
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			final ItemStack stack = inventory.func_70301_a(i);
			totalValue += value(stack);
		}
		return totalValue;
	}
	
	/**
	 * Counts coins, not value, for each denomination. All four keys start at 0, so get() on any of
	 * them returns a number even when that coin is absent.
	 */
	private static HashMap<ExtendedCoinType, Integer> totalOfEachDenomination(PlayerInventory inventory){
		final HashMap<ExtendedCoinType, Integer> denominations = new HashMap<ExtendedCoinType, Integer>();
		denominations.put(ExtendedCoinType.ONE, 0);
		denominations.put(ExtendedCoinType.TEN, 0);
		denominations.put(ExtendedCoinType.HUNDRED, 0);
		denominations.put(ExtendedCoinType.THOUSAND, 0);
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			final ItemStack stack = inventory.func_70301_a(i);
			if (CoinUtils.isValidCoin(stack)) {
				denominations.merge(valueOfItem(stack.func_77973_b()), stack.func_190916_E(), Integer::sum);
			}
		}
		return denominations;
	}
	/**
	 * Only ZERO reaches the null branch.
	 */
	private static Item itemFromDenomination(ExtendedCoinType denomination) {
		if (denomination == ExtendedCoinType.ONE) {
			return LOTRItems.SILVER_COIN_ONE.get();
		} else if (denomination == ExtendedCoinType.TEN) {
			return LOTRItems.SILVER_COIN_TEN.get();
		} else if (denomination == ExtendedCoinType.HUNDRED) {
			return LOTRItems.SILVER_COIN_HUNDRED.get();
		} else if (denomination == ExtendedCoinType.THOUSAND) {
			return LOTRItems.SILVER_COIN_THOUSAND.get();
		} else {
			return null;	
		}
	}
	/**
	 * Splits the amount into stacks of at most 64, so 150 becomes 64, 64 and 22. An amount of zero
	 * or less makes no stacks.
	 */
	private static void givePlayerCoins(PlayerEntity player, ExtendedCoinType denomination, int amount) {
		final ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
		while (amount > 0) {
			if (amount > 64) {
				stacks.add(new ItemStack(CoinUtils.itemFromDenomination(denomination), 64));
				amount = amount - 64;
			} else {
				stacks.add(new ItemStack(CoinUtils.itemFromDenomination(denomination), amount));
				amount = 0;
			}
		}
		for (Object o : stacks) {
			final ItemStack stack = (ItemStack) o;
			// When the inventory add call reports failure, the stack is spawned as an item entity
			// at the player's position instead.
			if (!player.field_71071_by.func_70441_a(stack)) {
				final ItemEntity itemEntity = new ItemEntity(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack);
				player.field_70170_p.func_217376_c(itemEntity);
			}
		}
	}
	
	/**
	 * Each round finds the first non-empty slot whose stack matches the coin and tag, then asks it
	 * for up to 64 coins. The count it actually yields is subtracted, so 70 coins split 40 and 30
	 * across slots take two rounds. Returns false as soon as no matching slot remains while coins
	 * are still owed.
	 */
	private static boolean removeCoinsByDenomination(PlayerEntity player, ExtendedCoinType denomination, int amount) {
		int amt = amount;
		while (amt > 0) {
			final int stackSize = Math.min(amt, 64);
			final ItemStack itemStack = new ItemStack(CoinUtils.itemFromDenomination(denomination), 1);
			
			int slotToRemoveFrom = -1;
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
				if (!player.field_71071_by.func_70301_a(i).func_190926_b() && ExtendedItemStackUtils.isSameItemStackItemAndTag(itemStack, player.field_71071_by.func_70301_a(i))) {
					slotToRemoveFrom = i;
					break;
				}
			}
			if (slotToRemoveFrom <= -1) {
				return false;
			}
			final ItemStack removedStack = player.field_71071_by.func_70298_a(slotToRemoveFrom, stackSize);
			amt = amt - removedStack.func_190916_E();
			continue;
		}
		return true;
	}
	
	/**
	 * Fails without touching the inventory if the total value is below the amount.
	 */
	public static boolean removeCoins(PlayerEntity player, PlayerInventory inventory, int amount) {
		if (totalValueInPlayerInventory(inventory) < amount) {
			return false;
		} else {
			final HashMap<ExtendedCoinType, Integer> denominations = totalOfEachDenomination(inventory);
			final ExtendedCoinType[] denominationOrder = new ExtendedCoinType[] { ExtendedCoinType.ONE, ExtendedCoinType.TEN, ExtendedCoinType.HUNDRED, ExtendedCoinType.THOUSAND };
			for (ExtendedCoinType denomination : denominationOrder) {
				final int quantity = denominations.get(denomination);
				// when the denomination can remove a larger or equal amount than intended to remove
				if (denomination.getValue() * quantity >= amount) {
					// how many coins of this denomination cover the amount
					int coinsToConsume = 0;
					// Finds the smallest coin count that reaches the amount; 250 with
					// thousand-coins gives 1. The change is always smaller than one such coin.
					while (coinsToConsume * denomination.getValue() < amount) {
						coinsToConsume++;
					}
					
					// giving extra denominations of the consumed coins
					int res = coinsToConsume * denomination.getValue() - amount;
					// Breaks the change into hundreds, tens and ones; 750 gives 7 hundreds, 5 tens
					// and no ones.
					if (res >= 100) {
						int change = res / 100;
						int changeInHundreds = res % 100;
						givePlayerCoins(player, ExtendedCoinType.HUNDRED, change);
						if (changeInHundreds > 0) {
								if (changeInHundreds >= 10) {
								change = changeInHundreds / 10;
								int changeInTens = changeInHundreds % 10;
								givePlayerCoins(player, ExtendedCoinType.TEN, change);
								if (changeInTens > 0) {
									givePlayerCoins(player, ExtendedCoinType.ONE, changeInTens);
								}
							} else {
								givePlayerCoins(player, ExtendedCoinType.ONE, changeInHundreds);
							}
						}
					} else {
						if (res >= 10) {
							int change = res / 10;
							int changeInTens = res % 10;
							givePlayerCoins(player, ExtendedCoinType.TEN, change);
							if (changeInTens > 0) {
								givePlayerCoins(player, ExtendedCoinType.ONE, changeInTens);
							}
						} else {
							givePlayerCoins(player, ExtendedCoinType.ONE, res);
						}
					}
					
					// removing the denomination
					removeCoinsByDenomination(player, denomination, coinsToConsume);
					return true;
				}
			}
			// Reached only when no single denomination covers the amount. Walking from ones
			// upward, any denomination worth no more than what is left is taken whole. The first
			// one worth more pays the rest and returns change. Example: 5 ones and 3 tens against
			// 32 remove all 5 ones, leaving 27. Three tens are then consumed, and 3 ones come back
			// as change.
			int amountLeft = amount;
			for (ExtendedCoinType denomination :  denominationOrder) {
				if (amountLeft == 0) {
					break;
				}
				final int quantity = denominations.get(denomination);
				
				if (denomination.getValue() * quantity <= amountLeft) {
					removeCoinsByDenomination(player, denomination, quantity);
					amountLeft -= denomination.getValue() * quantity;
					
				} else {
					int coinsToConsume = 0;
					while (coinsToConsume * denomination.getValue() < amountLeft) {
						coinsToConsume++;
					}
					// giving extra denominations of the consumed coins
					int change = coinsToConsume * denomination.getValue() - amountLeft;
					if (change >= 100) {
						int changeInHundreds = change % 100;
						change = change / 100;
						givePlayerCoins(player, ExtendedCoinType.HUNDRED, change);
						if (changeInHundreds > 0) {
							if (changeInHundreds >= 10) {
								change = changeInHundreds / 10;
								int changeInTens = changeInHundreds % 10;
								if (changeInHundreds >= 0) {
									// 31 for example where change = 3 and changeInTens = 1
									givePlayerCoins(player, ExtendedCoinType.TEN, change);
									if (changeInTens > 0) {
										givePlayerCoins(player, ExtendedCoinType.ONE, changeInTens);
									}
								}
							} else {
								givePlayerCoins(player, ExtendedCoinType.ONE, changeInHundreds);
							}
						}
					} else { 
						if (change >= 10) {
							// 11 for example, where tens is 1 and ones is 1.
							int changeInTens = change / 10;
							int changeInOnes = change % 10;
							if (changeInTens > 0) {
								givePlayerCoins(player, ExtendedCoinType.TEN, changeInTens);
								if (changeInOnes > 0) {
									givePlayerCoins(player, ExtendedCoinType.ONE, changeInOnes);
								}
							}
						} else {
							givePlayerCoins(player, ExtendedCoinType.ONE, change);
						}
					}
					
					// Change is handed out before removal. Since it is always in smaller coins
					// than the ones consumed, it never matches the coins being removed.
					removeCoinsByDenomination(player, denomination, coinsToConsume);
					amountLeft = 0;
				}
				
			}
			
			return true;
		}
	}

}
