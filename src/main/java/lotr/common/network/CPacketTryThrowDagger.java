package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Request with no payload. Nothing is read or written.
 */
public class CPacketTryThrowDagger {
   public static CPacketTryThrowDagger decode(PacketBuffer buf) {
      return new CPacketTryThrowDagger();
   }

   public static void encode(CPacketTryThrowDagger packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryThrowDagger packet, Supplier context) {
   }
}
