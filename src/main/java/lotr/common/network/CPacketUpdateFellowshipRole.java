/*
 * Asks the server to change a fellowship member's rank. The handler looks up the fellowship in the
 * sender's fellowship data, requires the sender and the named player to be members and the sender
 * to be owner, then maps the permission value to removing admin, adding admin or passing
 * ownership.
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

public class CPacketUpdateFellowshipRole {
   private final UUID fellowshipId;
   private final UUID playerId;
   /**
    * 0 removes admin, 1 grants admin, 2 transfers ownership; any other value changes nothing.
    */
   private final int permission;

   public CPacketUpdateFellowshipRole(UUID id, UUID playerId, int rank) {
      this.fellowshipId = id;
      this.playerId = playerId;
      this.permission = rank;
   }

   public static CPacketUpdateFellowshipRole decode(PacketBuffer buf) {
      // Fellowship id, player id, then permission, in the order encode writes them.
      return new CPacketUpdateFellowshipRole(buf.func_179253_g(), buf.func_179253_g(), buf.readInt());
   }

   public static void encode(CPacketUpdateFellowshipRole packet, PacketBuffer buf) {
      buf.func_179252_a(packet.fellowshipId);
      buf.func_179252_a(packet.playerId);
      buf.writeInt(packet.permission);
   }

   public static void handle(CPacketUpdateFellowshipRole packet, Supplier context) {
      ((NetworkEvent.Context)context.get()).enqueueWork(() -> {
      ServerPlayerEntity sender = ((NetworkEvent.Context)context.get()).getSender();
      FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(sender).getFellowshipData();
      Fellowship fellowship = fellowshipData.getFellowshipByID(packet.fellowshipId);
      // Each !noneMatch is a membership test, so both the sender and the target must be listed.
      if (fellowship != null && !fellowship.getFellowshipMembers().stream().noneMatch((p) -> {
         return p.getId().equals(sender.func_110124_au());
      }) && !fellowship.getFellowshipMembers().stream().noneMatch((p) -> {
         return p.getId().equals(packet.playerId);
      }) && fellowship.isFellowshipOwner(sender.func_110124_au())) {
         FellowshipPlayerView playerView = (FellowshipPlayerView)fellowship.getFellowshipMembers().stream().filter((pv) -> {
            return pv.getId().equals(packet.playerId);
         }).findFirst().get();
         if (packet.permission == 0) {
            fellowshipData.removeFellowshipAdmin(fellowship, playerView);
         }

         if (packet.permission == 1) {
            fellowshipData.addFellowshipAdmin(fellowship, playerView);
         }

         if (packet.permission == 2) {
            fellowshipData.setOwner(fellowship, playerView.getId());
         }
      } else {
         // Every failed check, including an unknown fellowship or a sender who is not the owner,
         // lands here with the same message.
         LOTRLog.warn("Player %s tried to kick player from fellowship but he is not a member of that fellowship.", UsernameHelper.getRawUsername(sender));
      }

      });
      ((NetworkEvent.Context)context.get()).setPacketHandled(true);
   }
}
