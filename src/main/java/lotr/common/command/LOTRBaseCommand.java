package lotr.common.command;

import lotr.common.data.LOTRLevelData;
import lotr.common.data.LOTRPlayerData;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Base of the mod's commands: access to the server's player data.
 */
public abstract class LOTRBaseCommand {
	protected static LOTRLevelData getLevelData() {
		return LOTRLevelData.serverInstance();
	}

	/**
	 * Always reads the server copy. An unknown player gets a new, empty entry rather than null.
	 */
	protected static LOTRPlayerData getPlayerData(PlayerEntity player) {
		return getLevelData().getData(player);
	}
}
