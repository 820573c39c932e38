package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

/**
 * Synced per-player integer under the id "bash". It starts at zero and is reset to its default
 * when the player dies.
 */
public class CPacketTryDoBash {
   public static final SyncedDataKey<Integer> BASH = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "bash")).defaultValueSupplier(() -> {
      return 0;
   }).resetOnDeath().build();

   /**
    * The packet has no fields, so decoding reads nothing and encoding writes nothing.
    */
   public static CPacketTryDoBash decode(PacketBuffer buf) {
      return new CPacketTryDoBash();
   }

   public static void encode(CPacketTryDoBash packet, PacketBuffer buf) {
   }

   public static void handle(CPacketTryDoBash packet, Supplier context) {
   }
}
