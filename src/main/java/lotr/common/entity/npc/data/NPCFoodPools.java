/*
 * Holds fixed pools of items that NPCs eat or drink, and hands out one item at random as a new
 * stack.
 */
package lotr.common.entity.npc.data;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import lotr.common.init.LOTRItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/**
 * What the NPCs of a people eat and drink.
 */
public class NPCFoodPools {
	public static final NPCFoodPools ORC = new NPCFoodPools(List.of(() -> Items.field_151034_e));
	/**
	 * The suppliers are read only when food is drawn, so a registry-backed item is fetched after
	 * registration rather than when this class loads.
	 */
	public static final NPCFoodPools ORC_DRINK = new NPCFoodPools(List.of(LOTRItems.DWARVEN_ALE::get));

	private final List<Supplier<Item>> items;

	private NPCFoodPools(List<Supplier<Item>> items) {
		this.items = items;
	}

	public ItemStack getRandomFood(Random rand) {
		// Every item in the pool is equally likely; an empty pool would make nextInt throw.
		return new ItemStack(items.get(rand.nextInt(items.size())).get());
	}
}
