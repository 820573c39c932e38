package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Request with no payload. Both directions serialize nothing.
 */
public class CPacketTryDoLunge {
   public static CPacketTryDoLunge decode(PacketBuffer buf) {
      return new CPacketTryDoLunge();
   }

   public static void encode(CPacketTryDoLunge packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryDoLunge packet, Supplier context) {
   }
}
