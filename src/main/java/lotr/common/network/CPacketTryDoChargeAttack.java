package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Request with no payload. Decode and encode read and write no bytes.
 */
public class CPacketTryDoChargeAttack {
   public static CPacketTryDoChargeAttack decode(PacketBuffer buf) {
      return new CPacketTryDoChargeAttack();
   }

   public static void encode(CPacketTryDoChargeAttack packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryDoChargeAttack packet, Supplier context) {
   }
}
