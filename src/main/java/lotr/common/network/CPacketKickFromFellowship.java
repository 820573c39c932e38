/*
 * Removes a member from a fellowship at another member's request. The packet carries the
 * fellowship id and the target player id, written and read in that order. handle refuses the kick
 * unless four things hold: the fellowship is among the sender's own, both sender and target are in
 * its member list, and the sender has edit powers. It then finds the target's FellowshipPlayerView
 * and passes it to removePlayer on the sender's fellowship data module.
 */
package lotr.common.network;

import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipPlayerView;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketKickFromFellowship {

    private final UUID fellowshipId;
    private final UUID playerId;

    public CPacketKickFromFellowship(UUID fellowshipId, UUID playerId) {
        this.fellowshipId = fellowshipId;
        this.playerId = playerId;

    }

    public static CPacketKickFromFellowship decode(PacketBuffer buf) {
        return  new CPacketKickFromFellowship(buf.func_179253_g(), buf.func_179253_g());
    }

    public static void encode(CPacketKickFromFellowship packet, PacketBuffer buf) {
        buf.func_179252_a(packet.fellowshipId);
        buf.func_179252_a(packet.playerId);
    }

    public static void handle(CPacketKickFromFellowship packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
        ServerPlayerEntity sender = context.get().getSender();
        FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(sender).getFellowshipData();
        Fellowship fellowship = fellowshipData.getFellowshipByID(packet.fellowshipId);
        // The conditions are evaluated left to right and stop at the first true one, so the null
        // check guards the member-list calls after it.
        if (fellowship == null
                || fellowship.getFellowshipMembers().stream().noneMatch(p -> p.getId().equals(sender.func_110124_au()))
                        || fellowship.getFellowshipMembers().stream().noneMatch(p -> p.getId().equals(packet.playerId))
                            || !fellowship.hasEditPowers(sender.func_110124_au())) {
            LOTRLog.warn("Player %s tried to kick player from fellowship but he is not a member of that fellowship.", UsernameHelper.getRawUsername(sender));
        }
        else {
            // get() cannot fail here because the condition above already confirmed that the target
            // is in the member list.
            FellowshipPlayerView playerView = fellowship.getFellowshipMembers().stream().filter(pv -> pv.getId().equals(packet.playerId)).findFirst().get();

            fellowshipData.removePlayer(fellowship, playerView);
        }

        });
        context.get().setPacketHandled(true);
    }
}
