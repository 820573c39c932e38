/*
 * Melee whetstone upgrade. Its reinforce step is empty, and canApply restricts two effects by
 * weapon kind. The creative listing gives each known whetstone variant two or three preset effect
 * stacks. Other instances fall back to the inherited listing.
 */
package lotr.common.item;

import lotr.common.init.LOTRItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class WhetstoneItem extends UpgradeItem {

	public WhetstoneItem() {
		super(UpgradeType.MELEE);
	}

	@Override
	public void reinforce(ItemStack itemToUpgrade) {
	}

	@Override
	public boolean canApply(ItemStack itemToUpgrade, ItemStack upgrade) {
		// Swords and daggers count as dual weapons. Adding longswords gives the blade set, so a
		// longsword is a blade weapon but not a dual one.
		boolean isDualWeapon = (itemToUpgrade.func_77973_b() instanceof LOTRSwordItem || itemToUpgrade.func_77973_b() instanceof DaggerItem);
		boolean isBladeWeapon = (isDualWeapon || itemToUpgrade.func_77973_b() instanceof LongswordItem);
		// Example: a lightness whetstone on a longsword returns false, while a fencing whetstone
		// on the same longsword returns true.
		if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.MELEE_FENCING.name().toLowerCase()))
			return isBladeWeapon;
		else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.MELEE_LIGHTNESS.name().toLowerCase()))
			return isDualWeapon;
		// All other effects fit any item, even a non-weapon, because no item type check comes
		// before this point.
		return true;
	}

	@Override
	public void func_150895_a(ItemGroup itemGroup, NonNullList<ItemStack> stacks) {
		if (this.func_194125_a(itemGroup)) {
			// Each variant adds its presets in tab order and returns. Elven and Harad share one
			// effect set in a different order. Dwarven and Morgul share one set, Numenorean and
			// Uruk share one, and Rhovanion and Rhunic share one.
			if (this == LOTRItems.ELVEN_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.ELVEN_WHETSTONE.get(), SpecialEffects.MELEE_TRIUMPH.name()));
				stacks.add(createUpgradeStack(LOTRItems.ELVEN_WHETSTONE.get(), SpecialEffects.MELEE_LIGHTNESS.name()));
				stacks.add(createUpgradeStack(LOTRItems.ELVEN_WHETSTONE.get(), SpecialEffects.MELEE_FENCING.name()));
				return;
			}
			if (this == LOTRItems.DWARVEN_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.DWARVEN_WHETSTONE.get(), SpecialEffects.MELEE_KNOCKBACK.name()));
				stacks.add(createUpgradeStack(LOTRItems.DWARVEN_WHETSTONE.get(), SpecialEffects.MELEE_LIQUIDATION.name()));
				return;
			}
			if (this == LOTRItems.NUMENOREAN_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.NUMENOREAN_WHETSTONE.get(), SpecialEffects.MELEE_LETHALITY.name()));
				stacks.add(createUpgradeStack(LOTRItems.NUMENOREAN_WHETSTONE.get(), SpecialEffects.MELEE_INFLEXIBILITY.name()));
				return;
			}
			if (this == LOTRItems.RHOVANION_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_WHETSTONE.get(), SpecialEffects.MELEE_COURAGE.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_WHETSTONE.get(), SpecialEffects.MELEE_CAVALRY.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_WHETSTONE.get(), SpecialEffects.MELEE_DUELIST.name()));
				return;
			}
			if (this == LOTRItems.HARAD_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.HARAD_WHETSTONE.get(), SpecialEffects.MELEE_LIGHTNESS.name()));
				stacks.add(createUpgradeStack(LOTRItems.HARAD_WHETSTONE.get(), SpecialEffects.MELEE_TRIUMPH.name()));
				stacks.add(createUpgradeStack(LOTRItems.HARAD_WHETSTONE.get(), SpecialEffects.MELEE_FENCING.name()));
				return;
			}
			if (this == LOTRItems.MORGUL_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.MORGUL_WHETSTONE.get(), SpecialEffects.MELEE_KNOCKBACK.name()));
				stacks.add(createUpgradeStack(LOTRItems.MORGUL_WHETSTONE.get(), SpecialEffects.MELEE_LIQUIDATION.name()));
				return;
			}
			if (this == LOTRItems.URUK_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.URUK_WHETSTONE.get(), SpecialEffects.MELEE_LETHALITY.name()));
				stacks.add(createUpgradeStack(LOTRItems.URUK_WHETSTONE.get(), SpecialEffects.MELEE_INFLEXIBILITY.name()));
				return;
			}
			if (this == LOTRItems.RHUNIC_WHETSTONE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.RHUNIC_WHETSTONE.get(), SpecialEffects.MELEE_COURAGE.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHUNIC_WHETSTONE.get(), SpecialEffects.MELEE_CAVALRY.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHUNIC_WHETSTONE.get(), SpecialEffects.MELEE_DUELIST.name()));
				return;
			}
			// Whetstone instances not matched above fall back to the inherited listing, only
			// within a passing group check.
			super.func_150895_a(itemGroup, stacks);
		}
	}
}
