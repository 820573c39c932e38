/*
 * Handles a client request to leave a fellowship on the server. The request carries only the
 * fellowship's UUID, which decode and encode read and write, and handle runs on the server's main
 * thread through enqueueWork. There it looks up the fellowship in the sender's own fellowship data
 * and checks that the sender is a member or admin. If so, it leaves; otherwise it logs a warning.
 */
package lotr.common.network;

import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketLeaveFromFellowship {

	private final UUID fellowshipId;

	public CPacketLeaveFromFellowship(UUID fellowshipID) {
		this.fellowshipId = fellowshipID;
	}

	public static CPacketLeaveFromFellowship decode(PacketBuffer buf) {
		return new CPacketLeaveFromFellowship(buf.func_179253_g());
	}

	public static void encode(CPacketLeaveFromFellowship msg, PacketBuffer buf) {
		buf.func_179252_a(msg.fellowshipId);
	}

	public static void handle(CPacketLeaveFromFellowship msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		ServerPlayerEntity player = ctx.get().getSender();
		// The fellowship is resolved through the sender's own data module, so an id that module
		// does not know gives null and is rejected below.
		FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
		Fellowship fellowship = fellowshipData.getFellowshipByID(msg.fellowshipId);
		// Rejects the request when the fellowship is unknown, or when the sender's UUID matches no
		// entry in either the member list or the admin list; being in just one of the two lists is
		// enough to pass.
		if (fellowship == null || (fellowship.getFellowshipMembers().stream().noneMatch(p -> p.getId().equals(player.func_110124_au())) && fellowship.getFellowshipAdmins().stream().noneMatch(p -> p.getId().equals(player.func_110124_au())))) {
			LOTRLog.warn("Player %s tried to leave from fellowship but he is not a member of that fellowship.", UsernameHelper.getRawUsername(player));
		}
		else {
			// Leaving is done through the sender's own data module, which is given the fellowship
			// object found above.
			fellowshipData.leaveFellowship(fellowship);
			ctx.get().setPacketHandled(true);
		}
		});
	}

}
