/*
 * Carries a banner's protection settings from server to client. encode and decode share one
 * sequence: default permissions as a count and ordinal bytes, alignment level, whitelist entries
 * each with their permissions, profile id and display name, then the self-protect flag, protection
 * type id, banner position and enabled flag. On the client the packet goes to
 * ClientScreenHandler.handleBannerGUIUpdate.
 */
package lotr.common.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import lotr.client.util.ClientScreenHandler;
import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProfileBase;
import lotr.common.bannerprotection.BannerProfileFellowship;
import lotr.common.bannerprotection.BannerProfilePlayer;
import lotr.common.tileentity.ProtectionBannerTileEntity;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketBannerOpenChangedScreen {
   public List<BannerPermissions> defaultPerms;
   public float alignmentLevel;
   public List<ProtectionBannerTileEntity.ProtectionEntry> whitelist;
   public boolean canSelfProtect;
   /**
    * Kept as the protection type's id so it can be written as a plain int.
    */
   public int protectionType;
   public BlockPos configurePos;
   public boolean enabled;

   /**
    * Used by decode, which fills every field itself.
    */
   public SPacketBannerOpenChangedScreen() {
   }

   /**
    * Builds a packet with no banner behind it: empty lists, zero level and type, the origin as
    * position, so encode meets no null field.
    */
   public SPacketBannerOpenChangedScreen(boolean enabled) {
      this.defaultPerms = new ArrayList();
      this.alignmentLevel = 0.0F;
      this.whitelist = new ArrayList();
      this.canSelfProtect = false;
      this.protectionType = 0;
      this.configurePos = new BlockPos(0, 0, 0);
      this.enabled = enabled;
   }

   /**
    * Every field is read from the banner tile entity, with the position taken from its own block
    * position; enabled is always true here.
    */
   public SPacketBannerOpenChangedScreen(ProtectionBannerTileEntity bannerEntity) {
      this.defaultPerms = bannerEntity.getDefaultPerms();
      this.alignmentLevel = bannerEntity.getAlignmentLevel();
      this.whitelist = bannerEntity.getProtectionWhitelist();
      this.canSelfProtect = bannerEntity.isCanProtectSelf();
      this.protectionType = bannerEntity.getProtectionType().getId();
      this.configurePos = bannerEntity.func_174877_v();
      this.enabled = true;
   }

   public static void encode(SPacketBannerOpenChangedScreen packet, PacketBuffer buf) {
      // Each list goes out as its size followed by its items, so decode knows how many to read.
      buf.writeInt(packet.defaultPerms.size());
      Iterator iterator = packet.defaultPerms.iterator();

      BannerPermissions perm;
      while(iterator.hasNext()) {
         perm = (BannerPermissions)iterator.next();
         // A permission travels as its ordinal in one byte; decode looks it up in
         // BannerPermissions.values, so both sides rely on the same enum order.
         buf.writeByte((byte)perm.ordinal());
      }

      buf.writeFloat(packet.alignmentLevel);
      buf.writeInt(packet.whitelist.size());
      iterator = packet.whitelist.iterator();

      // The outer loop runs once: the inner loop drains the whitelist, then the trailing fields
      // are written and the method returns.
      while(true) {
         while(iterator.hasNext()) {
            ProtectionBannerTileEntity.ProtectionEntry entry = (ProtectionBannerTileEntity.ProtectionEntry)iterator.next();
            buf.writeInt(entry.getEntryPerms().size());
            Iterator permIterator = entry.getEntryPerms().iterator();

            while(permIterator.hasNext()) {
               perm = (BannerPermissions)permIterator.next();
               buf.writeByte((byte)perm.ordinal());
            }

            buf.func_179252_a(entry.getProfile().getId());
            // Names are capped at 32767 characters, the same limit decode reads with.
            buf.func_211400_a(entry.getProfile().getDisplayName(), 32767);
         }

         buf.writeBoolean(packet.canSelfProtect);
         buf.writeInt(packet.protectionType);
         buf.func_179255_a(packet.configurePos);
         buf.writeBoolean(packet.enabled);
         return;
      }
   }

   public static SPacketBannerOpenChangedScreen decode(PacketBuffer buf) {
      SPacketBannerOpenChangedScreen packet = new SPacketBannerOpenChangedScreen();
      int defaultPermsSize = buf.readInt();
      packet.defaultPerms = new ArrayList();

      int whitelistSize;
      // whitelistSize serves here only as the loop counter and is overwritten with the real
      // whitelist size afterwards.
      for(whitelistSize = 0; whitelistSize < defaultPermsSize; ++whitelistSize) {
         packet.defaultPerms.add(BannerPermissions.values[buf.readByte()]);
      }

      packet.alignmentLevel = buf.readFloat();
      packet.whitelist = new ArrayList();
      whitelistSize = buf.readInt();

      for(int i = 0; i < whitelistSize; ++i) {
         int permListSize = buf.readInt();
         List<BannerPermissions> profilePerms = new ArrayList();

         for(int j = 0; j < permListSize; ++j) {
            profilePerms.add(BannerPermissions.values[buf.readByte()]);
         }

         UUID id = buf.func_179253_g();
         String name = buf.func_150789_c(32767);
         Object type;
         // Only the display name chooses the profile type: one starting with "f/" becomes a
         // fellowship profile with the prefix cut off, so "f/Rangers" gives "Rangers"; any other
         // name becomes a player profile.
         if (name.startsWith("f/")) {
            type = new BannerProfileFellowship(name.substring(2), id);
         } else {
            type = new BannerProfilePlayer(id, name);
         }

         ProtectionBannerTileEntity.ProtectionEntry entry = new ProtectionBannerTileEntity.ProtectionEntry((BannerProfileBase)type);
         // The decoded permissions are set on the entry after it is built around its profile.
         entry.setPerms(profilePerms);
         packet.whitelist.add(entry);
      }

      packet.canSelfProtect = buf.readBoolean();
      packet.protectionType = buf.readInt();
      packet.configurePos = buf.func_179259_c();
      packet.enabled = buf.readBoolean();
      return packet;
   }

   public static void handle(SPacketBannerOpenChangedScreen packet, Supplier<NetworkEvent.Context> context) {
      ((NetworkEvent.Context)context.get()).enqueueWork(() -> ClientScreenHandler.handleBannerGUIUpdate(packet));
      ((NetworkEvent.Context)context.get()).setPacketHandled(true);
   }
}
