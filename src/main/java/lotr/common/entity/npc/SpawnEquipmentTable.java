package lotr.common.entity.npc;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The items an NPC may spawn with, one drawn at random; an item listed twice is drawn twice as
 * often.
 */
public class SpawnEquipmentTable {
	private final List<Supplier<? extends Item>> items;

	private SpawnEquipmentTable(List<Supplier<? extends Item>> items) {
		this.items = items;
	}

	@SafeVarargs
	public static SpawnEquipmentTable of(Supplier<? extends Item>... items) {
		// List.of rejects null suppliers and fixes the list; of(A, A, B) draws A two times in
		// three.
		return new SpawnEquipmentTable(List.of(items));
	}

	public ItemStack getRandomItem(Random rand) {
		// Throws on an empty table. Each supplier is resolved at draw time, not when the table is
		// built.
		return new ItemStack(items.get(rand.nextInt(items.size())).get());
	}
}
