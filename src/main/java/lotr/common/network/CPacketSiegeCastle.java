/*
 * Handles a client request to schedule a siege on a castle, given the owning fellowship's UUID and
 * the castle's x and z. On the server's main thread it checks four things in turn. The sender must
 * be admin of a live great fellowship. The target must be a live great fellowship. The sender's
 * great fellowship must not already be booked to siege any castle. The castle at those coordinates
 * must exist, be unbooked and be owned by the target. Each failing check only logs a warning. On
 * success the siege is scheduled for the time from getNextSiegeTime, the nearest Wednesday or
 * Saturday 18:00 that is at least a day away.
 */
package lotr.common.network;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.CastleData;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipServerData;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class CPacketSiegeCastle {

	/**
	 * UUID of the fellowship the client names as the castle's owner; it is checked against the
	 * castle's actual owner before scheduling.
	 */
	private final UUID castleFsId;
	private final int x;
	private final int z;

	public CPacketSiegeCastle(UUID castleFsId, int x, int z) {
		this.castleFsId = castleFsId;
		this.x = x;
		this.z = z;
	}

	/**
	 * Read order (UUID, x, z) must match the write order in encode.
	 */
	public static CPacketSiegeCastle decode(PacketBuffer buf) {
		return new CPacketSiegeCastle(buf.func_179253_g(), buf.readInt(), buf.readInt());
	}

	public static void encode(CPacketSiegeCastle msg, PacketBuffer buf) {
		buf.func_179252_a(msg.castleFsId);
		buf.writeInt(msg.x);
		buf.writeInt(msg.z);
	}

	public static void handle(CPacketSiegeCastle msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		ServerPlayerEntity player = ctx.get().getSender();
		FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
		// Picks the first of the sender's fellowships that is great, not disbanded and
		// administered by the sender; the sender's other fellowships play no part.
		Fellowship greatFs = fellowshipData.getFellowships().stream().filter(fs -> fs.isGreatFs() && !fs.isDisbanded() && fs.isFellowshipAdmin(player.func_110124_au())).findFirst().orElse(null);
		if(greatFs != null) {
			// The target is looked up from server-wide fellowship data, not from the sender's own
			// fellowships.
			Fellowship castleFs = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), msg.castleFsId);
			if(castleFs != null && castleFs.isGreatFs() && !castleFs.isDisbanded()) {
				// A great fellowship may have only one pending siege: any castle already naming it
				// as next besieger blocks the request.
				boolean canSiege = LOTRLevelData.serverInstance().getCastleMap().values().stream().noneMatch(c -> c.getNextSiegedByFsId() != null && c.getNextSiegedByFsId().equals(greatFs.getFellowshipId()));
				if(canSiege) {
					// Castles are looked up by x and z with y fixed at 0.
					CastleData castleData = LOTRLevelData.serverInstance().getCastle(new BlockPos(msg.x, 0, msg.z));
					// The castle must have no siege booked yet, and its owner must be the
					// fellowship named in the packet.
					if(castleData != null && castleData.getNextSiegedByFsId() == null &&  castleData.getOwningFellowshipID().equals(castleFs.getFellowshipId())) {
						castleData.scheduleSiege(getNextSiegeTime(), player.func_71121_q(), greatFs);
					}
					else {
						LOTRLog.warn("Player %s tried to siege invalid castle.", UsernameHelper.getRawUsername(player));
					}
				}
				else {
					LOTRLog.warn("Player %s tried to siege castle while already besieging another one.", UsernameHelper.getRawUsername(player));
				}
			}
			else {
				LOTRLog.warn("Player %s tried to siege invalid great fellowship.", UsernameHelper.getRawUsername(player));
			}
		}
		else {
			LOTRLog.warn("Player %s: invalid great fellowship.", UsernameHelper.getRawUsername(player));
		}
		});
		// Runs outside the queued work, so the packet is marked handled whatever the outcome of
		// the checks.
		ctx.get().setPacketHandled(true);
	}

	/**
	 * Returns the earlier of the next Wednesday and Saturday slots at 18:00 in the server's
	 * default time zone, skipping any slot less than 24 hours away.
	 */
	private static Instant getNextSiegeTime() {
		ZoneId zone = ZoneId.systemDefault();
		ZonedDateTime now = ZonedDateTime.now(zone);

		// nextOrSame can land on today; seconds and nanos are zeroed so the slot is exactly
		// 18:00:00.
		ZonedDateTime nextWednesday = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY)).withHour(18).withMinute(0).withSecond(0).withNano(0);
		ZonedDateTime nextSaturday = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).withHour(18).withMinute(0).withSecond(0).withNano(0);

		// A slot today that is not after now (e.g. Wednesday 19:00, when the slot was 18:00) moves
		// a week ahead.
		if (!nextWednesday.isAfter(now)) {
			nextWednesday = nextWednesday.plusWeeks(1);
		}
		if (!nextSaturday.isAfter(now)) {
			nextSaturday = nextSaturday.plusWeeks(1);
		}

		ZonedDateTime nearest = nextWednesday.isBefore(nextSaturday) ? nextWednesday : nextSaturday;

		// Sieges less than a day away are pushed to the following slot
		if (Duration.between(now, nearest).compareTo(Duration.ofHours(24)) < 0) {
			// Example: Tuesday 20:00 gives Wednesday 18:00, 22 hours away, so Saturday 18:00 is
			// used; the other slot is always at least three days off here.
			if (nearest.getDayOfWeek() == DayOfWeek.WEDNESDAY) {
				nearest = nextSaturday;
			}
			else {
				nearest = nextWednesday;
			}
		}

		return nearest.toInstant();
	}

}
