/*
 * Server-to-client packet with no payload; on receipt the client player's selected hotbar slot is
 * switched to a random one, so the held item changes.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketDisarmPlayer {
   public static SPacketDisarmPlayer decode(PacketBuffer buf) {
      return new SPacketDisarmPlayer();
   }

   public static void encode(SPacketDisarmPlayer packet, PacketBuffer buf) {
   }

   public static void handle(SPacketDisarmPlayer packet, Supplier context) {
      ((NetworkEvent.Context)context.get()).enqueueWork(() -> {
      // nextInt(9) yields 0 to 8, one of the nine hotbar slots, and can land on the slot already
      // selected.
      LOTRMod.PROXY.getClientPlayer().field_71071_by.field_70461_c = LOTRMod.PROXY.getClientPlayer().func_70681_au().nextInt(9);
      });
      ((NetworkEvent.Context)context.get()).setPacketHandled(true);
   }
}
