package lotr.common.fac;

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

	/** Fellowships are not part of the player data yet, so no two players share one. */
	public static boolean isSameFellowship(PlayerEntity player, LivingEntity entity) {
		return false;
	}

	/** Allies of a player cannot be hurt by that player. */
	public static boolean canEntityCauseDamageToTarget(LivingEntity attacker, LivingEntity target, boolean countAllies) {
		return !(countAllies && attacker instanceof PlayerEntity && isAllies((PlayerEntity) attacker, target));
	}
}
