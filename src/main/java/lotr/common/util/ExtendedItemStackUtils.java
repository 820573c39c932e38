/*
 * Compares item stacks by item and tag, ignoring count.
 */
package lotr.common.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ExtendedItemStackUtils {
	/**
	 * True when both stacks hold the same item and their tags match. Tags match when both are
	 * absent or empty, or when the tag equality check passes.
	 */
	public static boolean isSameItemStackItemAndTag(ItemStack pStack, ItemStack pStackOther) {
		return pStack.func_77973_b() == pStackOther.func_77973_b() && ((!pStack.func_77942_o() || pStack.func_77978_p().isEmpty()) && (!pStackOther.func_77942_o() || pStackOther.func_77978_p().isEmpty()) || ItemStack.func_77970_a(pStack, pStackOther));
	}
	// checking if an itemstack is the same as the supplied item
	public static boolean isSameItemStackItemAndTag(ItemStack stack, Item item) {
		// A stack with no tag or an empty tag matches its bare item.
		return stack.func_77973_b() == item && (!stack.func_77942_o() || stack.func_77978_p().isEmpty() || ItemStack.func_77970_a(stack, new ItemStack(item)));
	}
}
