/*
 * Defines six creative tabs. Each is built by group from a translation label under "lotr." and a
 * supplier for its icon stack. The anonymous ItemGroup calls that supplier whenever its icon
 * method runs, so the stack is made on demand rather than when the class loads.
 */
package lotr.common.init;

import java.util.function.Supplier;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/**
 * The mod's creative tabs.
 */
public class LOTRItemGroups {
	public static final ItemGroup COMBAT = group("lotr.combat", () -> new ItemStack(Items.field_151040_l));
	public static final ItemGroup TOOLS = group("lotr.tools", () -> new ItemStack(Items.field_151036_c));
	public static final ItemGroup MISC = group("lotr.misc", () -> new ItemStack(Items.field_151121_aF));
	public static final ItemGroup MATERIALS = group("lotr.materials", () -> new ItemStack(Items.field_151042_j));
	public static final ItemGroup FOOD = group("lotr.food", () -> new ItemStack(Items.field_151034_e));
	public static final ItemGroup STORY = group("lotr.story", () -> new ItemStack(Items.field_151122_aG));

	private static ItemGroup group(String label, Supplier<ItemStack> icon) {
		return new ItemGroup(label) {
			@Override
			public ItemStack func_78016_d() {
				return icon.get();
			}
		};
	}
}
