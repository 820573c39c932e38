package lotr.common.item;

import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRMaterial;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;

/**
 * A piece of armour of one of the mod's materials, lasting as long as its material allows.
 */
public class LOTRArmorItem extends ArmorItem {
	public LOTRArmorItem(LOTRMaterial material, EquipmentSlotType slot) {
		// The material's armour form supplies both the armour and the per-slot figure passed to
		// the properties.
		super(material.asArmor(), slot, new Item.Properties().func_200915_b(material.asArmor().func_200896_a(slot)).func_200916_a(LOTRItemGroups.COMBAT));
	}
}
