/*
 * Materials-tab item whose maximum damage is set by the constructor argument and which always
 * reports uncommon rarity.
 */
package lotr.common.item;

import lotr.common.init.LOTRItemGroups;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;

public class AlchemicalCatalystItem extends Item {
	public AlchemicalCatalystItem(int dur) {
		super(new Properties().func_200916_a(LOTRItemGroups.MATERIALS).func_200918_c(dur));
	}
	
	@Override
	public Rarity func_77613_e(ItemStack stack) {
		return Rarity.UNCOMMON;
	}
}
