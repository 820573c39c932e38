package lotr.common.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;

public class PlayerInventorySlotsHelper {

	// 40 is the offhand slot index of the player inventory
	public static int getHandHeldItemIndex(PlayerEntity player, Hand hand) {
		// Main hand uses the currently selected hotbar slot.
		return hand == Hand.MAIN_HAND ? player.field_71071_by.field_70461_c : 40;
	}

}
