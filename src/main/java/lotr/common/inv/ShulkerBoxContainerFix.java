/*
 * Swaps each slot of a shulker box container whose class is exactly ShulkerBoxSlot for a
 * FixedShulkerBoxSlot with the same inventory, index and position, leaving subclasses and other
 * slots in place. If none match, it logs a warning naming the player and side and prints the
 * current stack trace.
 */
package lotr.common.inv;

import java.util.HashMap;
import java.util.Map;

import lotr.common.LOTRLog;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ShulkerBoxContainer;
import net.minecraft.inventory.container.ShulkerBoxSlot;
import net.minecraft.inventory.container.Slot;

public class ShulkerBoxContainerFix {
	public static void fixContainerSlots(ShulkerBoxContainer container, PlayerEntity player) {
		Map<Integer, Slot> replacedSlots = new HashMap<>();
		for (int i = 0; i < container.field_75151_b.size(); i++) {
			Slot slot = container.field_75151_b.get(i);
			if (slot.getClass() == ShulkerBoxSlot.class) {
				FixedShulkerBoxSlot fixedSlot = new FixedShulkerBoxSlot(slot.field_75224_c, slot.getSlotIndex(), slot.field_75223_e, slot.field_75221_f);
				// Copies the container-wide slot number, which the constructor arguments do not
				// include.
				fixedSlot.field_75222_d = slot.field_75222_d;
				replacedSlots.put(i, fixedSlot);
			}
		}
		if (replacedSlots.isEmpty()) {
			LOTRLog.warn("Didn't replace any slots in ShulkerBoxContainer opened by player %s! (isRemote = %s) Expected to replace them. Call hierarchy is:", player, player.field_70170_p.field_72995_K);
			Thread.dumpStack();
		} else {
			replacedSlots.forEach((index, slot) -> {
				container.field_75151_b.set(index, slot);
			});
		}
	}
}
