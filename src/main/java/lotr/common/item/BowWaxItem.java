/*
 * Ranged upgrade item whose creative tab listing expands each known wax into two preset effect
 * variants. Each wax is compared by identity with its registry entry and adds two stacks built by
 * createUpgradeStack from effect names. A wax that matches none falls back to the parent listing.
 * Reinforcement does nothing for this item.
 */
package lotr.common.item;

import lotr.common.init.LOTRItems;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class BowWaxItem extends UpgradeItem {

	public BowWaxItem() {
		super(UpgradeType.RANGED);
	}

	@Override
	public void reinforce(ItemStack itemToUpgrade) {
		//This is for upgrades only
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		// Variants are added only when the tab being filled is one this item belongs to.
		if (this.func_194125_a(group)) {
			// Comparing with each registry object's instance picks which two effects this wax
			// offers. Several effects are shared: RANGED_INTERRUPT, for example, is offered by
			// both elven and Harad wax.
			if (this == LOTRItems.ELVEN_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.ELVEN_BOW_WAX.get(), SpecialEffects.RANGED_INTERRUPT.name()));
				items.add(createUpgradeStack(LOTRItems.ELVEN_BOW_WAX.get(), SpecialEffects.RANGED_SHACKLING.name()));
			} else if (this == LOTRItems.DWARVEN_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.DWARVEN_BOW_WAX.get(), SpecialEffects.RANGED_PENETRATION.name()));
				items.add(createUpgradeStack(LOTRItems.DWARVEN_BOW_WAX.get(), SpecialEffects.RANGED_STEALTH.name()));
			} else if (this == LOTRItems.NUMENOREAN_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.NUMENOREAN_BOW_WAX.get(), SpecialEffects.RANGED_KNOCKBACK.name()));
				items.add(createUpgradeStack(LOTRItems.NUMENOREAN_BOW_WAX.get(), SpecialEffects.RANGED_PINCUSHION.name()));
			} else if (this == LOTRItems.RHOVANION_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.RHOVANION_BOW_WAX.get(), SpecialEffects.RANGED_COURAGE.name()));
				items.add(createUpgradeStack(LOTRItems.RHOVANION_BOW_WAX.get(), SpecialEffects.RANGED_KNOCK_DOWN.name()));
			} else if (this == LOTRItems.HARAD_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.HARAD_BOW_WAX.get(), SpecialEffects.RANGED_INTERRUPT.name()));
				items.add(createUpgradeStack(LOTRItems.HARAD_BOW_WAX.get(), SpecialEffects.RANGED_STEALTH.name()));
			} else if (this == LOTRItems.MORGUL_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.MORGUL_BOW_WAX.get(), SpecialEffects.RANGED_PENETRATION.name()));
				items.add(createUpgradeStack(LOTRItems.MORGUL_BOW_WAX.get(), SpecialEffects.RANGED_KNOCK_DOWN.name()));
			} else if (this == LOTRItems.RHUNIC_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.RHUNIC_BOW_WAX.get(), SpecialEffects.RANGED_KNOCKBACK.name()));
				items.add(createUpgradeStack(LOTRItems.RHUNIC_BOW_WAX.get(), SpecialEffects.RANGED_SHACKLING.name()));
			} else if (this == LOTRItems.URUK_BOW_WAX.get()) {
				items.add(createUpgradeStack(LOTRItems.URUK_BOW_WAX.get(), SpecialEffects.RANGED_COURAGE.name()));
				items.add(createUpgradeStack(LOTRItems.URUK_BOW_WAX.get(), SpecialEffects.RANGED_PINCUSHION.name()));
			} else {
				// A wax not in the list gets the parent class's listing instead of nothing.
				super.func_150895_a(group, items);
			}
		}
	}

}
