package lotr.common.fac;

import java.util.stream.Stream;

import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;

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

	/** Fellowships are kept on the server, so only there do two players share one. */
	public static boolean isSameFellowship(PlayerEntity player, LivingEntity entity) {
		return sharedFellowships(player, entity).findAny().isPresent();
	}

	/** With allies counted, a player cannot hurt a fellow member of a fellowship that prevents PvP. */
	public static boolean canEntityCauseDamageToTarget(LivingEntity attacker, LivingEntity target, boolean countAllies) {
		// Harming oneself is always allowed, and so is any damage from a non-player. A non-player
		// target shares no fellowship, so it can always be hurt.
		return !(countAllies && attacker instanceof PlayerEntity && attacker != target
				&& sharedFellowships((PlayerEntity) attacker, target).anyMatch(Fellowship::isPreventPVP));
	}

	private static Stream<Fellowship> sharedFellowships(PlayerEntity player, LivingEntity entity) {
		// Only player targets are checked. On the client the stream is always empty, so nothing
		// counts as shared there.
		if (!(entity instanceof PlayerEntity) || player.field_70170_p.func_201670_d()) {
			return Stream.empty();
		}
		// Only the first player's fellowships are searched; the other entity must be a member of
		// one of them.
		return LOTRLevelData.serverInstance().getData(player).getFellowshipData().getFellowships().stream()
				.filter(fs -> fs.isInFellowship(entity.func_110124_au()));
	}
}
