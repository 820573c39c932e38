/*
 * Armor-upgrade item that turns the tags on an armor stack into a new set of attribute modifiers
 * for that armor's own slot. It also decides which armor pieces a plate may go on and lists its
 * effect variants in the creative tab. reinforce reads "reinforcement", "specialEffect",
 * "empowered" and "specialEffect2" from the target's tag and builds at most one modifier per
 * attribute in a map. It then deletes the stored modifier list and writes the map back. canApply
 * compares only the plate's own "specialEffect" with the target's slot.
 */
package lotr.common.item;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lotr.common.init.LOTRItems;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ArmorPlateItem extends UpgradeItem {
	/**
	 * Registers this plate with the parent class as an ARMOR-type upgrade.
	 */
	public ArmorPlateItem() {
		super(UpgradeItem.UpgradeType.ARMOR);
	}
	
	@Override
	public void reinforce(ItemStack itemToUpgrade) {
		if (itemToUpgrade.func_77973_b() instanceof ArmorItem) {
			// The armor counts as special when its material value read here is exactly 1.0F; that
			// same value is the base of the toughness modifier built when reinforcement exceeds 3.
			boolean specialArmor = ((ArmorItem) itemToUpgrade.func_77973_b()).func_200880_d().func_200901_e() == 1.0F;
			EquipmentSlotType equipmentSlot = ((ArmorItem) itemToUpgrade.func_77973_b()).func_185083_B_();
			Map<Attribute, AttributeModifier> newModifiers = new HashMap<Attribute, AttributeModifier>();
			// Read before the "AttributeModifiers" tag is removed further down, so the toughness
			// already on the armor can be carried over.
			Multimap<Attribute, AttributeModifier> armorModifiers = itemToUpgrade.func_111283_C(equipmentSlot);
			// A missing tag reads as 0, which skips the armor bonus and keeps existing toughness.
			int reinforcement = itemToUpgrade.func_196082_o().func_74762_e("reinforcement");

			if (reinforcement > 0) {
				newModifiers.remove(Attributes.field_233826_i_);
				// Reinforcement above 3 is capped at level 3 for armor points; the extra levels
				// feed toughness instead.
				int upgradeLevel = Math.min(3, reinforcement);
				// Normal armor adds 0.25 per level, so base 6 at level 2 gives 6.5; special armor
				// adds 1.25 at levels 1 and 2 and 3 × 0.4 = 1.2 at level 3.
				float armorIncrease = ((ArmorItem) itemToUpgrade.func_77973_b()).func_200881_e() + (specialArmor ? (upgradeLevel == 3 ? upgradeLevel * 0.4F : 1.25F) : upgradeLevel * 0.25F);
				// A random UUID on each call means the modifier identity changes every time the
				// stack is reinforced.
				AttributeModifier newArmor = new AttributeModifier(UUID.randomUUID(), "reinforcement", armorIncrease, AttributeModifier.Operation.ADDITION);
				newModifiers.put(Attributes.field_233826_i_, newArmor);
			}
			if (reinforcement > 3) {
				newModifiers.remove(Attributes.field_233827_j_);
				// Levels 4 and 5 add one or two steps of 0.5 (1.0 for special armor), capped at
				// two; for example, base 0 at reinforcement 5 gives 0 + 2 × 0.5 = 1.0.
				AttributeModifier newArmor = new AttributeModifier(UUID.randomUUID(), "reinforcement", ((ArmorItem) itemToUpgrade.func_77973_b()).func_200880_d().func_200901_e() + Math.min(2, reinforcement - 3) * (specialArmor ? 1.0F : 0.5F), AttributeModifier.Operation.ADDITION);
				newModifiers.put(Attributes.field_233827_j_, newArmor);
			} else {
				// Sums the amounts of every toughness modifier currently on the slot into one
				// modifier; with none present the sum is 0.
				AttributeModifier armorToughness = new AttributeModifier(UUID.randomUUID(), "armor toughness", armorModifiers.get(Attributes.field_233827_j_).stream().mapToDouble(AttributeModifier::func_111164_d).sum(), AttributeModifier.Operation.ADDITION);
				newModifiers.put(Attributes.field_233827_j_, armorToughness);
			}
			// The first effect slot always counts; the second counts only when "empowered" is set.
			// A missing string reads as empty and matches nothing, and a match in both slots still
			// yields one modifier.
			if (itemToUpgrade.func_196082_o().func_74779_i("specialEffect").equals(UpgradeItem.SpecialEffects.ARMOR_KNOCKBACK_RES.name().toLowerCase())) {
				newModifiers.remove(Attributes.field_233820_c_);
				AttributeModifier knockbackRes = new AttributeModifier(UUID.randomUUID(), "armor_knockback_res", 1.0D, AttributeModifier.Operation.ADDITION);
				newModifiers.put(Attributes.field_233820_c_, knockbackRes);
			} else if (itemToUpgrade.func_196082_o().func_74767_n("empowered") && itemToUpgrade.func_196082_o().func_74779_i("specialEffect2").equals(UpgradeItem.SpecialEffects.ARMOR_KNOCKBACK_RES.name().toLowerCase())) {
					newModifiers.remove(Attributes.field_233820_c_);
					AttributeModifier knockbackRes = new AttributeModifier(UUID.randomUUID(), "armor_knockback_res", 1.0D, AttributeModifier.Operation.ADDITION);
					newModifiers.put(Attributes.field_233820_c_, knockbackRes);
			}
			if (itemToUpgrade.func_196082_o().func_74779_i("specialEffect").equals(UpgradeItem.SpecialEffects.ARMOR_HASTE.name().toLowerCase())) {
				newModifiers.remove(Attributes.field_233821_d_);
				// MULTIPLY_TOTAL with 0.05 scales the final speed value by 1.05, a 5% increase.
				AttributeModifier haste = new AttributeModifier(UUID.randomUUID(), "armor_haste", 0.05000000074505806D, AttributeModifier.Operation.MULTIPLY_TOTAL);
				newModifiers.put(Attributes.field_233821_d_, haste);
			} else if (itemToUpgrade.func_196082_o().func_74767_n("empowered") && itemToUpgrade.func_196082_o().func_74779_i("specialEffect2").equals(UpgradeItem.SpecialEffects.ARMOR_HASTE.name().toLowerCase())) {
					newModifiers.remove(Attributes.field_233821_d_);
					AttributeModifier haste = new AttributeModifier(UUID.randomUUID(), "armor_haste", 0.05000000074505806D, AttributeModifier.Operation.MULTIPLY_TOTAL);
					newModifiers.put(Attributes.field_233821_d_, haste);
			}
			// Clearing the stored list first means each add below starts from an empty list
			// instead of stacking on modifiers from earlier calls.
			itemToUpgrade.func_196082_o().func_82580_o("AttributeModifiers");
			// HashMap order is unspecified, so modifiers may be written in any order; each
			// attribute appears only once.
			for (Map.Entry<Attribute, AttributeModifier> mod : newModifiers.entrySet()) {
				itemToUpgrade.func_185129_a(mod.getKey(), mod.getValue(), equipmentSlot);
			}
		}
	}
	
	@Override
	public boolean canApply(ItemStack itemToUpgrade, ItemStack upgrade) {
		if (itemToUpgrade.func_77973_b() instanceof ArmorItem) {
			if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(UpgradeItem.SpecialEffects.ARMOR_ABSORPTION.name().toLowerCase())) {
				return ((ArmorItem) itemToUpgrade.func_77973_b()).func_185083_B_() == EquipmentSlotType.HEAD;
			} else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(UpgradeItem.SpecialEffects.ARMOR_DEATH_WARD.name().toLowerCase())) {
				return ((ArmorItem) itemToUpgrade.func_77973_b()).func_185083_B_() == EquipmentSlotType.CHEST;
			} else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(UpgradeItem.SpecialEffects.ARMOR_HASTE.name().toLowerCase())) {
				return ((ArmorItem) itemToUpgrade.func_77973_b()).func_185083_B_() == EquipmentSlotType.LEGS;
			} else if (upgrade.func_196082_o().func_74779_i("specialEffect").equals(UpgradeItem.SpecialEffects.ARMOR_JUMP_BOOST.name().toLowerCase())) {
				return ((ArmorItem) itemToUpgrade.func_77973_b()).func_185083_B_() == EquipmentSlotType.FEET;
			} else {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void func_150895_a(ItemGroup itemGroup, NonNullList<ItemStack> stacks) {
		if (this.func_194125_a(itemGroup)) {
			if (this == LOTRItems.ELVEN_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.ELVEN_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_WEAPON_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.ELVEN_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_JUMP_BOOST.name()));
			} else if (this == LOTRItems.DWARVEN_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.DWARVEN_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_KNOCKBACK_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.DWARVEN_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_ABSORPTION.name()));
			} else if (this == LOTRItems.NUMENOREAN_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.NUMENOREAN_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_PROJECTILE_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.NUMENOREAN_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_DEATH_WARD.name()));
			} else if (this == LOTRItems.RHOVANION_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_EXPLOSION_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_FIRE_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHOVANION_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_HASTE.name()));
			} else if (this == LOTRItems.HARAD_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.HARAD_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_WEAPON_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.HARAD_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_JUMP_BOOST.name()));
			} else if (this == LOTRItems.MORGUL_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.MORGUL_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_KNOCKBACK_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.MORGUL_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_ABSORPTION.name()));
			} else if (this == LOTRItems.RHUNIC_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.RHUNIC_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_PROJECTILE_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.RHUNIC_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_DEATH_WARD.name()));
			} else if (this == LOTRItems.URUK_ARMOR_PLATE.get()) {
				stacks.add(createUpgradeStack(LOTRItems.URUK_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_EXPLOSION_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.URUK_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_FIRE_RES.name()));
				stacks.add(createUpgradeStack(LOTRItems.URUK_ARMOR_PLATE.get(), UpgradeItem.SpecialEffects.ARMOR_HASTE.name()));
			} else {
				super.func_150895_a(itemGroup, stacks);
			}
		}
	}
}
