/*
 * Limits the grease slot to swords, battleaxes and this mod's base weapons, with no creative-mode
 * bypass.
 */
package lotr.common.inv;

import lotr.common.item.BattleaxeItem;
import lotr.common.item.LOTRBaseWeaponItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;

public class WeaponGreaseSlot extends Slot {
	private final PlayerEntity player;
	
	public WeaponGreaseSlot(PlayerEntity player, IInventory tableInventory, int index, int x, int y) {
		super(tableInventory, index, x, y);
		this.player = player;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Subclasses of the three listed classes also pass, since these are instanceof tests.
		return stack.func_77973_b() instanceof SwordItem ||
				stack.func_77973_b() instanceof BattleaxeItem ||
				stack.func_77973_b() instanceof LOTRBaseWeaponItem;
	}
}
