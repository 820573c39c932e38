package lotr.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lotr.common.data.CastleDataView;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipInvite;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.common.thread.EffectiveSide;

/**
 * The side-dependent access that common code goes through: this JVM has a client beside the
 * server.
 */
public class LOTRClientProxy {
	/** The client's copies of its player's fellowships, invites and visible castles, refreshed by the server. */
	public static List<Fellowship> CACHED_FELLOWSHIPS = new ArrayList<>();
	public static List<FellowshipInvite> CACHED_INVITES = new ArrayList<>();
	public static List<CastleDataView> CACHED_CASTLES = new ArrayList<>();

	public PlayerEntity getClientPlayer() {
		return Minecraft.func_71410_x().field_71439_g;
	}

	/** Whether the running code is on the logical client (a client packet handler) rather than the server. */
	public boolean isClient() {
		return EffectiveSide.get().isClient();
	}

	/** The entity's current attack target, as the side it lives on knows it. */
	public Optional<LivingEntity> getSidedAttackTarget(MobEntity entity) {
		return Optional.ofNullable(entity.func_70638_az());
	}
}
