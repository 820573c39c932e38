/*
 * Lets a fellowship's owner disband it from the client. The packet carries only the fellowship id,
 * which handle looks up among the sender's own fellowships. It then compares the owner UUID with
 * the sender's before calling disbandFellowship with false.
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

public class CPacketDisbandFellowship {

    private final UUID fellowshipId;

    public CPacketDisbandFellowship(UUID fellowshipId){
        this.fellowshipId = fellowshipId;
    }

    public static CPacketDisbandFellowship decode(PacketBuffer buf) {
        return  new CPacketDisbandFellowship(buf.func_179253_g());
    }

    public static void encode(CPacketDisbandFellowship packet, PacketBuffer buf) {
        buf.func_179252_a(packet.fellowshipId);
    }

    public static void handle(CPacketDisbandFellowship packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
        ServerPlayerEntity player = context.get().getSender();
        FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
        // Looking the id up in the sender's data rather than in a server-wide list makes
        // membership the first condition, so a non-member only gets a warning.
        Fellowship fellowship = fellowshipData.getFellowshipByID(packet.fellowshipId);
        if(fellowship == null) {
            LOTRLog.warn("Player %s tried to delete a fellowship but he is not a member of that fellowship.", UsernameHelper.getRawUsername(player));
        } else {
            // Only the owner may disband. Members with edit powers are refused here, unlike in the
            // invite and kick handlers.
            if (!fellowship.getOwnerUUID().equals(player.func_110124_au())) {
                LOTRLog.warn("Player %s tried to delete a fellowship but he is not an owner.", UsernameHelper.getRawUsername(player));
            } else {
                boolean isDisbanded = fellowshipData.disbandFellowship(fellowship, false);
                // A false result is only logged, and no reply reaches the client.
                if (!isDisbanded) {
                    LOTRLog.warn("Player %s tried to delete fellowship, but something gone wrong.", UsernameHelper.getRawUsername(player));
                }
            }
            context.get().setPacketHandled(true);
        }
        });
    }

}
