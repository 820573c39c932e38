/*
 * Manages an entity's synced optional player UUID, which records who is interacting with that
 * entity.
 */
package lotr.common.util;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;

public class ExtendedInteractableHelper {

	/** Prerequisite: Interacting Helper should be an (optional) UUID variable */
	public static void removePlayerFromInteracting(PlayerEntity player, EntityDataManager eData, DataParameter<Optional<UUID>> pKey) {
		// Clears the slot only when it holds this player's UUID, so a different player's
		// interaction is left in place.
		if (eData.func_187225_a(pKey).isPresent() && eData.func_187225_a(pKey).get().equals(player.func_110124_au())) {
			eData.func_187227_b(pKey, Optional.empty());
		}
	}
	
	/**
	 * True whenever any UUID is present, whichever player it belongs to.
	 */
	public static boolean isInteractingWithPlayer(Optional<UUID> uuid) {
		return uuid.isPresent();
	}
}
