/*
 * Handles a client request to flip a fellowship's PvP-prevention flag. On the server's main thread
 * it finds the fellowship in the sender's fellowship data and checks that the sender has edit
 * powers. If both pass, it stores the opposite of the current flag; otherwise it logs a warning
 * and leaves the flag unchanged.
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

public class CPacketToggleFellowshipPvp {

	private final UUID fellowshipId;

	public CPacketToggleFellowshipPvp(UUID fellowshipID) {
		this.fellowshipId = fellowshipID;
	}

	public static CPacketToggleFellowshipPvp decode(PacketBuffer buf) {
		return new CPacketToggleFellowshipPvp(buf.func_179253_g());
	}

	public static void encode(CPacketToggleFellowshipPvp msg, PacketBuffer buf) {
		buf.func_179252_a(msg.fellowshipId);
	}

	public static void handle(CPacketToggleFellowshipPvp msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		ServerPlayerEntity player = ctx.get().getSender();
		FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
		Fellowship fellowship = fellowshipData.getFellowshipByID(msg.fellowshipId);
		// Null means the fellowship id is not among those known to the sender's data.
		if(fellowship == null) {
			LOTRLog.warn("Player %s tried to update fellowship but he is not a member of that fellowship.", UsernameHelper.getRawUsername(player));
		}
		else {
			// Checked by the sender's UUID; without edit powers the lambda returns before the flag
			// is touched.
			if(!(fellowship.hasEditPowers(player.func_110124_au()))) {
				LOTRLog.warn("Player %s tried to update fellowship without permissions.", UsernameHelper.getRawUsername(player));
				return;
			}
			// Writes the inverse of the current flag, so repeating the request switches it back.
			fellowshipData.setFellowshipPreventPVP(fellowship, !fellowship.isPreventPVP());
			ctx.get().setPacketHandled(true);
		}
		});

	}

}
