package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Dash request whose single int is written and read back unchanged.
 */
public class CPacketTryUseDash {
   private final int type;

   public CPacketTryUseDash(int t) {
      this.type = t;
   }

   public static CPacketTryUseDash decode(PacketBuffer buf) {
      return new CPacketTryUseDash(buf.readInt());
   }

   public static void encode(CPacketTryUseDash packet, PacketBuffer buf) {
      buf.writeInt(packet.type);
   }

   public static void handle(CPacketTryUseDash packet, Supplier context) {
   }
}
