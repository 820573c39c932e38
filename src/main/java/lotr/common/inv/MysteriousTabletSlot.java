/*
 * Restricts the tablet container's single slot to equipment: horse whistles, swords, armor, tools,
 * shears, bows, crossbows, shields and hotbar artifacts.
 */
package lotr.common.inv;

import lotr.common.item.HorseWhistleItem;
import lotr.common.item.HotbarArtifactItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShearsItem;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;

public class MysteriousTabletSlot extends Slot {
	private final PlayerEntity player;
	
	public MysteriousTabletSlot(PlayerEntity player, IInventory tableInventory, int index, int x, int y) {
		super(tableInventory, index, x, y);
		this.player = player;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		// A creative-mode player may place any item, because this check short-circuits before the
		// type tests; everyone else is limited to the listed classes, including their subclasses.
		return this.player.func_184812_l_() ||
				stack.func_77973_b() instanceof HorseWhistleItem ||
				stack.func_77973_b() instanceof SwordItem ||
				stack.func_77973_b() instanceof ArmorItem ||
				stack.func_77973_b() instanceof ToolItem ||
				stack.func_77973_b() instanceof ShearsItem ||
				stack.func_77973_b() instanceof BowItem ||
				stack.func_77973_b() instanceof CrossbowItem ||
				stack.func_77973_b() instanceof ShieldItem ||
				stack.func_77973_b() instanceof HotbarArtifactItem;
	}
}
