package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Request with no payload. Decode and encode read and write no bytes.
 */
public class CPacketTryDoDoubleAttack {
   public static CPacketTryDoDoubleAttack decode(PacketBuffer buf) {
      return new CPacketTryDoDoubleAttack();
   }

   public static void encode(CPacketTryDoDoubleAttack packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryDoDoubleAttack packet, Supplier context) {
   }
}
