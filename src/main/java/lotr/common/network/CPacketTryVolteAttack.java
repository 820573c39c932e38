package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Request with no payload. Nothing is serialized.
 */
public class CPacketTryVolteAttack {
   public static CPacketTryVolteAttack decode(PacketBuffer buf) {
      return new CPacketTryVolteAttack();
   }

   public static void encode(CPacketTryVolteAttack packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryVolteAttack packet, Supplier context) {
   }
}
