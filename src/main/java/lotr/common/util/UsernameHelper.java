package lotr.common.util;

import net.minecraft.entity.player.PlayerEntity;

/**
 * Player names as the account has them, without titles or formatting.
 */
public class UsernameHelper {
	/**
	 * The name comes straight from the object func_146103_bH returns; nothing is added or stripped
	 * here.
	 */
	public static String getRawUsername(PlayerEntity player) {
		return player.func_146103_bH().getName();
	}
}
