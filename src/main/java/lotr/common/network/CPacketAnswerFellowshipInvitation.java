/*
 * Carries a player's yes-or-no answer to a fellowship invitation from client to server. encode
 * writes the fellowship id and then the accept flag, and decode reads them back in the same order,
 * so the two must change together. handle queues its work on the server thread. It looks the
 * fellowship up in the server-wide fellowship data rather than in the player's own list. It then
 * either accepts or declines the invite through the sender's fellowship data module.
 */
package lotr.common.network;

import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipServerData;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class CPacketAnswerFellowshipInvitation {

	private final UUID fellowshipId;
	private final boolean accept;

	public CPacketAnswerFellowshipInvitation(UUID fellowshipId, boolean accept) {
		this.fellowshipId = fellowshipId;
		this.accept = accept;
	}

	public static CPacketAnswerFellowshipInvitation decode(PacketBuffer buf) {
		return new CPacketAnswerFellowshipInvitation(buf.func_179253_g(), buf.readBoolean());
	}

	public static void encode(CPacketAnswerFellowshipInvitation packet, PacketBuffer buf) {
		buf.func_179252_a(packet.fellowshipId);
		buf.writeBoolean(packet.accept);
	}

	public static void handle(CPacketAnswerFellowshipInvitation packet, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {

		ServerPlayerEntity player = context.get().getSender();

		FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
		Fellowship fellowship = FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), packet.fellowshipId);

		// An unknown id only logs a warning, and the invite is neither accepted nor removed.
		if(fellowship == null) {
			LOTRLog.warn("Player %s tried to join non-existing fellowship.", UsernameHelper.getRawUsername(player));
		}
		else {

			if(packet.accept) fellowshipData.acceptInvitePlayer(fellowship);
			else fellowshipData.removeInvitePlayer(fellowship, true);
		}
		});
		context.get().setPacketHandled(true);
	}
}
