package lotr.common.fac;

import lotr.common.data.LOTRLevelData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Friend-or-foe checks between a player and another entity.
 */
public class EntityFactionHelper {
	/** Another entity is the player's ally if it shares a fellowship with them; the player is not their own ally. */
	public static boolean isAllies(PlayerEntity player, LivingEntity entity) {
		return entity != player && isSameFellowship(player, entity);
	}

	/** Two players share a fellowship when one of the player's fellowships counts the other as a member. */
	public static boolean isSameFellowship(PlayerEntity player, LivingEntity entity) {
		return entity instanceof PlayerEntity && LOTRLevelData.getSidedData(player).getFellowshipData().getFellowships().stream()
				.anyMatch(fs -> fs != null && fs.isInFellowship(entity.func_110124_au()));
	}

	/** Allies of a player cannot be hurt by that player. */
	public static boolean canEntityCauseDamageToTarget(LivingEntity attacker, LivingEntity target, boolean countAllies) {
		return !(countAllies && attacker instanceof PlayerEntity && isAllies((PlayerEntity) attacker, target));
	}
}
