/*
 * Shield plate upgrades. reinforce rebuilds a shield stack's offhand attribute modifiers from the
 * effect names stored in its tag. The creative listing gives each known plate variant one preset
 * upgrade stack. Within reinforce, a fresh map collects at most one "shield_steady" and one
 * "shield_endurance" modifier. The stack's stored modifier list is then cleared and the map's
 * entries are written back. Each plate variant carries a single effect in its listed stack.
 */
package lotr.common.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lotr.common.init.LOTRItems;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.util.NonNullList;

public class ShieldPlateItem extends UpgradeItem {

	public ShieldPlateItem() {
		super(UpgradeType.SHIELD);
	}

	@Override
	public void reinforce(ItemStack itemToUpgrade) {
		// Only shield items are touched; any other item passes through with its tag unchanged.
		if (itemToUpgrade.func_77973_b() instanceof ShieldItem) {

			// Built fresh on every call, so the result depends only on the current effect tags and
			// not on modifiers the stack held before.
			Map<Attribute, AttributeModifier> newModifiers = new HashMap<>();

			// The primary specialEffect slot wins. The secondary specialEffect2 slot is read only
			// when the stack is flagged empowered and the primary slot holds something else.
			// Example: primary "shield_steady" gives a +1 ADDITION modifier.
			if (itemToUpgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.SHIELD_STEADY.name().toLowerCase())) {
				newModifiers.remove(Attributes.field_233820_c_);
				// A new random UUID is minted on every call, so earlier modifiers can't be matched
				// by id.
				AttributeModifier knockbackRes = new AttributeModifier(UUID.randomUUID(), "shield_steady", 1D, AttributeModifier.Operation.ADDITION);
				newModifiers.put(Attributes.field_233820_c_, knockbackRes);
			} else if (itemToUpgrade.func_196082_o().func_74767_n("empowered")) 
				if (itemToUpgrade.func_196082_o().func_74779_i("specialEffect2").equals(SpecialEffects.SHIELD_STEADY.name().toLowerCase())) {
					newModifiers.remove(Attributes.field_233820_c_);
					AttributeModifier knockbackRes = new AttributeModifier(UUID.randomUUID(), "shield_steady", 1D, AttributeModifier.Operation.ADDITION);
					newModifiers.put(Attributes.field_233820_c_, knockbackRes);
				}

			// Checked independently of the steady block, with its own attribute key. A stack with
			// steady as primary and endurance as secondary (empowered) ends up with both entries,
			// the endurance one being +4 ADDITION.
			if (itemToUpgrade.func_196082_o().func_74779_i("specialEffect").equals(SpecialEffects.SHIELD_ENDURANCE.name().toLowerCase())) {
				newModifiers.remove(Attributes.field_233818_a_);
				AttributeModifier enduranceModifier = new AttributeModifier(UUID.randomUUID(), "shield_endurance", 4D, AttributeModifier.Operation.ADDITION);
				newModifiers.put(Attributes.field_233818_a_, enduranceModifier);
			} else if (itemToUpgrade.func_196082_o().func_74767_n("empowered")) 
				if (itemToUpgrade.func_196082_o().func_74779_i("specialEffect2").equals(SpecialEffects.SHIELD_ENDURANCE.name().toLowerCase())) {
					newModifiers.remove(Attributes.field_233818_a_);
					AttributeModifier enduranceModifier = new AttributeModifier(UUID.randomUUID(), "shield_endurance", 4D, AttributeModifier.Operation.ADDITION);
					newModifiers.put(Attributes.field_233818_a_, enduranceModifier);
				}

			// The stored list is dropped before re-adding. Without this, each reinforce call would
			// append further modifiers with new UUIDs and stack their values.
			itemToUpgrade.func_196082_o().func_82580_o("AttributeModifiers");

			for (Map.Entry<Attribute, AttributeModifier> mod : newModifiers.entrySet()) {
				// Each modifier is bound to the OFFHAND slot, so it counts only while the shield
				// is held there.
				itemToUpgrade.func_185129_a(mod.getKey(), mod.getValue(), EquipmentSlotType.OFFHAND);
			}
		}
	}

	@Override
	public void func_150895_a(ItemGroup itemGroup, NonNullList<ItemStack> stacks) {
		if (this.func_194125_a(itemGroup)) {
			// Each variant matches at most one registry entry. It adds one preset stack and
			// returns; for example, the dwarven plate lists a single SHIELD_REFLECT stack.
			if (this == LOTRItems.ELVEN_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.ELVEN_SHIELD_PLATE.get(), SpecialEffects.SHIELD_RETALIATION.name()));
				return;
			}
			if (this == LOTRItems.DWARVEN_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.DWARVEN_SHIELD_PLATE.get(), SpecialEffects.SHIELD_REFLECT.name()));
				return;
			}
			if (this == LOTRItems.NUMENOREAN_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.NUMENOREAN_SHIELD_PLATE.get(), SpecialEffects.SHIELD_STEADY.name()));
				return;
			}
			if (this == LOTRItems.RHOVANION_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_SHIELD_PLATE.get(), SpecialEffects.SHIELD_ENDURANCE.name()));
				return;
			}
			if (this == LOTRItems.HARAD_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.HARAD_SHIELD_PLATE.get(), SpecialEffects.SHIELD_RETALIATION.name()));
				return;
			}
			if (this == LOTRItems.MORGUL_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.MORGUL_SHIELD_PLATE.get(), SpecialEffects.SHIELD_STEADY.name()));
				return;
			}
			if (this == LOTRItems.RHUNIC_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.RHUNIC_SHIELD_PLATE.get(), SpecialEffects.SHIELD_REFLECT.name()));
				return;
			}
			if (this == LOTRItems.URUK_SHIELD_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.URUK_SHIELD_PLATE.get(), SpecialEffects.SHIELD_ENDURANCE.name()));
				return;
			}
			// Plate instances not named above fall back to the inherited listing.
			super.func_150895_a(itemGroup, stacks);
		}
	}
}
