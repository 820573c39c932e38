/*
 * Tool upgrade with an empty reinforce step. canApply decides which tools accept each special
 * effect. The creative listing for the special tools upgrade offers one preset stack per tool
 * effect, and any other instance falls back to the inherited listing.
 */
package lotr.common.item;

import lotr.common.init.LOTRItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.ToolItem;
import net.minecraft.util.NonNullList;

public class UpgradeToolsItem extends UpgradeItem {

	public UpgradeToolsItem() {
		super(UpgradeType.TOOL);
	}

	@Override
	public void reinforce(ItemStack itemToUpgrade) {
	}

	@Override
	public boolean canApply(ItemStack itemToUpgrade, ItemStack upgrade) {
		// Battleaxes are rejected even though they pass the ToolItem check; any item outside
		// ToolItem is rejected too.
		if (!(itemToUpgrade.func_77973_b() instanceof ToolItem) || itemToUpgrade.func_77973_b() instanceof BattleaxeItem)
			return false;
		// The effect name is read from the upgrade's tag and compared in lower case. Archeology
		// needs a shovel, and the other three named effects need a pickaxe. Example: a gem seeker
		// upgrade on an axe returns false.
		if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.TOOLS_ARCHEOLOGY.name().toLowerCase()))
			return (itemToUpgrade.func_77973_b() instanceof ShovelItem);
		else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.TOOLS_MITHRIL_TOUCH.name().toLowerCase()))
			return (itemToUpgrade.func_77973_b() instanceof PickaxeItem);
		else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.TOOLS_TRANSMUTATION.name().toLowerCase()))
			return (itemToUpgrade.func_77973_b() instanceof PickaxeItem);
		else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.TOOLS_GEM_SEEKER.name().toLowerCase()))
			return (itemToUpgrade.func_77973_b() instanceof PickaxeItem);
		// Any other effect, including an empty specialEffect string, fits any non-battleaxe tool.
		return true;
	}

	@Override
	public void func_150895_a(ItemGroup itemGroup, NonNullList<ItemStack> stacks) {
		// If either condition fails, control goes to the inherited listing, including the case
		// where the group check fails.
		if (this.func_194125_a(itemGroup) && this == LOTRItems.SPECIAL_UPGRADE_TOOLS.get()) {
			stacks.add(createUpgradeStack(LOTRItems.SPECIAL_UPGRADE_TOOLS.get(), SpecialEffects.TOOLS_ARCHEOLOGY.name()));
			stacks.add(createUpgradeStack(LOTRItems.SPECIAL_UPGRADE_TOOLS.get(), SpecialEffects.TOOLS_MITHRIL_TOUCH.name()));
			stacks.add(createUpgradeStack(LOTRItems.SPECIAL_UPGRADE_TOOLS.get(), SpecialEffects.TOOLS_TRANSMUTATION.name()));
			stacks.add(createUpgradeStack(LOTRItems.SPECIAL_UPGRADE_TOOLS.get(), SpecialEffects.TOOLS_GEM_SEEKER.name()));
			return;
		}
		super.func_150895_a(itemGroup, stacks);
	}

}
