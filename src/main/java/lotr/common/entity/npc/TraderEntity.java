/*
 * A contract for NPC traders. Implementers supply sound, menus, name, profile id, storage for the
 * trading partner and a cooldown tick value. The default methods cast this to NPCEntity to read
 * trader info and to check friendliness and alignment.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.data.ExtendedNpcTraderInfoHolder;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public interface TraderEntity extends InteractableEntity {
	void playTradeSound();
	void openCoinExchange(PlayerEntity player);
	void openTradeMenu(PlayerEntity player);
	String getTraderName();
	ResourceLocation getTraderProfileId();

	default ExtendedNpcTraderInfoHolder getTraderData() {
		// The cast means an implementer that is not an NPCEntity throws ClassCastException here
		// and in the two defaults below.
		return ((NPCEntity)this).getTraderInfo();
	}

	default boolean canTradeWithPlayer(PlayerEntity player) {
		return isFriendlyAndAlignedWithLevel(player, (NPCEntity)this, getTraderData().getTradingAlignmentRequiredDualSided());
	}

	default boolean isFriendly(PlayerEntity player) {
		return isFriendly(player, (NPCEntity)this);
	}

	boolean isInteractingWithPlayer();

	Optional<UUID> getPlayerInteractingWith();
	void updatePlayerInteractingWith(UUID playerUUID);
	void removePlayerFromInteracting(PlayerEntity player);

	/**
	 * As RohanSmithEntity implements them, setLastTickCooldownReduced returns the stored value and
	 * getLastTickCooldownReduced(int) stores it.
	 */
	int setLastTickCooldownReduced();
	void getLastTickCooldownReduced(int cooldown);
}
