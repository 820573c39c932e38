/*
 * Invites a player, named by username, into one of the sender's fellowships. handle first requires
 * the fellowship to be among the sender's own and the sender to have edit powers in it. It then
 * resolves the name to a UUID. Finally, it records the invite in the invited player's fellowship
 * data, together with the sender's UUID as the inviter.
 */
package lotr.common.network;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketInviteToFellowship {

    private final UUID fellowshipId;
    /**
     * Matched with exact, case-sensitive string equality against usernames, so a different
     * capitalization finds no one.
     */
    private final String playerName;
    public CPacketInviteToFellowship(UUID fellowshipId, String playerName) {
        this.fellowshipId = fellowshipId;
        this.playerName = playerName;
    }

    public static CPacketInviteToFellowship decode(PacketBuffer buf) {
        return new CPacketInviteToFellowship(buf.func_179253_g(), buf.func_218666_n());
    }
    public static void encode(CPacketInviteToFellowship packet, PacketBuffer buf) {
        buf.func_179252_a(packet.fellowshipId);
        buf.func_180714_a(packet.playerName);
    }

    public static void handle(CPacketInviteToFellowship packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
        ServerPlayerEntity player = context.get().getSender();
        FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
        Fellowship fellowship = fellowshipData.getFellowshipByID(packet.fellowshipId);
        if(fellowship == null || !fellowship.hasEditPowers(player.func_110124_au())) {
            LOTRLog.warn("Player %s tried to invite to fellowship but he is not a member of that fellowship or has no permissions.", UsernameHelper.getRawUsername(player));
        }
        else {
            // Look the invited player up in the world first, then fall back to the username cache
            UUID playerToInviteId = (UUID) player.field_70170_p.func_217369_A().stream()
                    .filter(p -> UsernameHelper.getRawUsername(p).equals(packet.playerName))
                    .map(Entity::func_110124_au).findFirst().orElse(
                            UsernameCache.getMap().entrySet().stream()
                                    .filter(entry -> entry.getValue().equals(packet.playerName))
                                    .map(Map.Entry::getKey)
                                    .findFirst()
                                    .orElse(null));
            // The id is null only when neither the world players nor the username cache held the
            // name. The cache search runs even when a world player matched, because it is built
            // eagerly as the orElse argument, but the world match still takes precedence.
            if(playerToInviteId == null) {
                LOTRLog.warn("Player %s tried to invite non-existent player %s.", UsernameHelper.getRawUsername(player), packet.playerName);
            } else {
                // The invited player's data is fetched by UUID, so a player found only in the
                // username cache is handled the same way as one found in the world.
                FellowshipDataModule invitedFellowshipData = LOTRLevelData.serverInstance().getData(player.field_70170_p, playerToInviteId).getFellowshipData();
                invitedFellowshipData.addInvitePlayer(fellowship, player.func_110124_au());
            }
            context.get().setPacketHandled(true);
        }
        });
    }

}
