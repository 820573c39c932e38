/*
 * Hoe item listed in the tools group, built with a base damage of 0. Its attribute map has every
 * Attributes.field_233823_f_ modifier replaced by a single modifier that adds 0.
 */
package lotr.common.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRMaterial;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.HoeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

public class LOTRHoeItem extends HoeItem {
	public LOTRHoeItem(IItemTier tier) {
		// With no attack speed given, -1 is used.
		this(tier, -1F);
	}

	public LOTRHoeItem(IItemTier tier, float attackSpeed) {
		super(tier, 0, attackSpeed, new Item.Properties().func_200916_a(LOTRItemGroups.TOOLS));
	}

	public LOTRHoeItem(LOTRMaterial material) {
		this(material.asTool());
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
		// The parent's modifiers are copied into a mutable multimap, so that entries can be
		// removed below without changing the parent's map.
		Multimap<Attribute, AttributeModifier> mapCopy = HashMultimap.create(super.func_111205_h(equipmentSlot));
		// When that attribute is present, its modifiers are dropped and replaced by one ADDITION
		// of 0 under field_111210_e, and the remaining entries are kept. The result is immutable.
		// When the attribute is absent, the mutable copy is returned unchanged.
		if (mapCopy.containsKey(Attributes.field_233823_f_)) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 0D, AttributeModifier.Operation.ADDITION));
			mapCopy.removeAll(Attributes.field_233823_f_);
			builder.putAll(mapCopy);
			return builder.build();
		}
		return mapCopy;
	}
}
