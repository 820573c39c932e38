package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;

/**
 * Ability request carrying an id and an alt flag. The one-argument constructor sets alt to false.
 */
public class CPacketTryUseAbility {
   private final int abilityId;
   private final boolean isAlt;

   public CPacketTryUseAbility(int abilityId) {
      this(abilityId, false);
   }

   public CPacketTryUseAbility(int abilityId, boolean isAlt) {
      this.abilityId = abilityId;
      this.isAlt = isAlt;
   }

   public int getAbilityId() {
      return this.abilityId;
   }

   public boolean isAlt() {
      return this.isAlt;
   }

   /**
    * Reads in the same order encode writes: the int first, then the boolean.
    */
   public static CPacketTryUseAbility decode(PacketBuffer buf) {
      return new CPacketTryUseAbility(buf.readInt(), buf.readBoolean());
   }

   public static void encode(CPacketTryUseAbility packet, PacketBuffer buf) {
      buf.writeInt(packet.getAbilityId());
      buf.writeBoolean(packet.isAlt());
   }

   public static void handle(CPacketTryUseAbility packet, Supplier context) {
   }
}
