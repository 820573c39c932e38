package lotr.common.data;

import java.util.UUID;


import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * One part of a player's data (combat, fellowships, alignment). The owning LOTRPlayerData saves,
 * loads and ticks it, and sends its login data to the client.
 */
public abstract class PlayerDataModule {
	protected final LOTRPlayerData playerData;

	protected PlayerDataModule(LOTRPlayerData pd) {
		this.playerData = pd;
	}

	/**
	 * All modules write into the same compound, so their keys must not clash.
	 */
	public abstract void save(CompoundNBT nbt);

	public abstract void load(CompoundNBT nbt);

	/**
	 * receiveLoginData must read back exactly what this writes, in the same order, or every module
	 * after it reads the wrong bytes.
	 */
	protected abstract void sendLoginData(PacketBuffer buf);

	protected abstract void receiveLoginData(PacketBuffer buf);

	/**
	 * Called on the server at the end of each player tick.
	 */
	protected abstract void onUpdate(ServerPlayerEntity player, ServerWorld world, int tick);

	protected void markDirty() {
		playerData.markDirty();
	}

	protected LOTRLevelData getLevelData() {
		return playerData.getLevelData();
	}

	protected UUID getPlayerUUID() {
		return playerData.getPlayerUUID();
	}

	/** The online server player with this id, or null. */
	protected PlayerEntity getPlayerFromUUID(UUID id) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server == null ? null : server.func_184103_al().func_177451_a(id);
	}

	/** Sends to this player's client; nothing is sent for the client copy or while the player is offline. */
	protected void sendPacketToClient(Object packet) {
		playerData.sendPacketToClient(packet);
	}
}
