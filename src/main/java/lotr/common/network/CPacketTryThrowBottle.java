package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Request with no payload. Nothing is read or written.
 */
public class CPacketTryThrowBottle {
   public static CPacketTryThrowBottle decode(PacketBuffer buf) {
      return new CPacketTryThrowBottle();
   }

   public static void encode(CPacketTryThrowBottle packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryThrowBottle packet, Supplier context) {
   }
}
