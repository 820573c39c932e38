/*
 * Holds one player's three modules and passes each lifecycle call to them in a fixed order:
 * combat, alignment, fellowship. save and load share one compound, so the modules' keys must not
 * clash. Login data shares one buffer, so reading depends on the same order used for writing.
 */
package lotr.common.data;

import java.util.List;
import java.util.UUID;

import lotr.common.network.LOTRPacketHandler;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.server.ServerWorld;

/**
 * Everything the mod stores for one player, split into modules.
 */
public class LOTRPlayerData {
	private final LOTRLevelData levelData;
	private final UUID playerUUID;
	/**
	 * Each module keeps this object as its owner, for dirty marking and sending packets.
	 */
	private final CombatDataModule combatData = new CombatDataModule(this);
	private final AlignmentDataModule alignmentData = new AlignmentDataModule(this);
	private final FellowshipDataModule fellowshipData = new FellowshipDataModule(this);
	/**
	 * The list order is the buffer order for login data; reordering it breaks reading on the
	 * client.
	 */
	private final List<PlayerDataModule> modules = List.of(combatData, alignmentData, fellowshipData);

	public LOTRPlayerData(LOTRLevelData levelData, UUID playerUUID) {
		this.levelData = levelData;
		this.playerUUID = playerUUID;
	}

	public UUID getPlayerUUID() {
		return playerUUID;
	}

	public CombatDataModule getCombatData() {
		return combatData;
	}

	public FellowshipDataModule getFellowshipData() {
		return fellowshipData;
	}

	public LOTRLevelData getLevelData() {
		return levelData;
	}

	public AlignmentDataModule getAlignmentData() {
		return alignmentData;
	}

	public void markDirty() {
		// Marks the whole level data, so the next save rewrites every player's file, not only this
		// one.
		levelData.markDirty();
	}

	public void save(CompoundNBT nbt) {
		modules.forEach(m -> m.save(nbt));
	}

	public void load(CompoundNBT nbt) {
		modules.forEach(m -> m.load(nbt));
	}

	public void sendLoginData(PacketBuffer buf) {
		modules.forEach(m -> m.sendLoginData(buf));
	}

	public void receiveLoginData(PacketBuffer buf) {
		modules.forEach(m -> m.receiveLoginData(buf));
	}

	public void onUpdate(ServerPlayerEntity player, ServerWorld world, int tick) {
		modules.forEach(m -> m.onUpdate(player, world, tick));
	}

	/** Only the server copy sends, and only to an online player. */
	public void sendPacketToClient(Object packet) {
		if (levelData.isClient()) return;
		PlayerEntity player = levelData.getOnlinePlayer(playerUUID);
		if (player instanceof ServerPlayerEntity) {
			LOTRPacketHandler.sendTo(packet, (ServerPlayerEntity) player);
		}
	}
}
