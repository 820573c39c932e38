/*
 * Carries a banner's protection settings from server to client to open the banner screen. It uses
 * the same byte layout as SPacketBannerOpenChangedScreen: default permission ordinals, alignment
 * level, whitelist entries with their permissions, profile id and name, then self-protect flag,
 * protection type id, position and enabled flag. The client hands the decoded packet to
 * ClientScreenHandler.openBannerGUI.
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

public class SPacketBannerOpenScreen {
   public List<BannerPermissions> defaultPerms;
   public float alignmentLevel;
   public List<ProtectionBannerTileEntity.ProtectionEntry> whitelist;
   public boolean canSelfProtect;
   public int protectionType;
   public BlockPos configurePos;
   public boolean enabled;

   /**
    * Left empty for decode, which sets each field itself.
    */
   public SPacketBannerOpenScreen() {
   }

   /**
    * A packet without a banner: lists empty, numbers zero, position at the origin, so encode has a
    * value for every field.
    */
   public SPacketBannerOpenScreen(boolean enabled) {
      this.defaultPerms = new ArrayList();
      this.alignmentLevel = 0.0F;
      this.whitelist = new ArrayList();
      this.canSelfProtect = false;
      this.protectionType = 0;
      this.configurePos = new BlockPos(0, 0, 0);
      this.enabled = enabled;
   }

   /**
    * Copies the banner's settings field by field; enabled is always true for this form.
    */
   public SPacketBannerOpenScreen(ProtectionBannerTileEntity bannerEntity) {
      this.defaultPerms = bannerEntity.getDefaultPerms();
      this.alignmentLevel = bannerEntity.getAlignmentLevel();
      this.whitelist = bannerEntity.getProtectionWhitelist();
      this.canSelfProtect = bannerEntity.isCanProtectSelf();
      this.protectionType = bannerEntity.getProtectionType().getId();
      this.configurePos = bannerEntity.func_174877_v();
      this.enabled = true;
   }

   public static void encode(SPacketBannerOpenScreen packet, PacketBuffer buf) {
      // Both lists are sent as a size followed by their items, which decode needs to know how many
      // entries to read.
      buf.writeInt(packet.defaultPerms.size());
      Iterator iterator = packet.defaultPerms.iterator();

      BannerPermissions perm;
      while(iterator.hasNext()) {
         perm = (BannerPermissions)iterator.next();
         // Each permission is one byte holding its ordinal, turned back through
         // BannerPermissions.values, so both sides need the same enum order.
         buf.writeByte((byte)perm.ordinal());
      }

      buf.writeFloat(packet.alignmentLevel);
      buf.writeInt(packet.whitelist.size());
      iterator = packet.whitelist.iterator();

      // Runs only once: after the whitelist is drained the trailing fields are written and the
      // method returns.
      while(true) {
         while(iterator.hasNext()) {
            ProtectionBannerTileEntity.ProtectionEntry entry = (ProtectionBannerTileEntity.ProtectionEntry)iterator.next();
            buf.writeInt(entry.getEntryPerms().size());
            Iterator permIterator = entry.getEntryPerms().iterator();

            while(permIterator.hasNext()) {
               perm = (BannerPermissions)permIterator.next();
               buf.writeByte((byte)perm.ordinal());
            }

            // The profile id and display name follow each entry's permission bytes, the order
            // decode reads them.
            buf.func_179252_a(entry.getProfile().getId());
            buf.func_211400_a(entry.getProfile().getDisplayName(), 32767);
         }

         buf.writeBoolean(packet.canSelfProtect);
         buf.writeInt(packet.protectionType);
         buf.func_179255_a(packet.configurePos);
         buf.writeBoolean(packet.enabled);
         return;
      }
   }

   public static SPacketBannerOpenScreen decode(PacketBuffer buf) {
      SPacketBannerOpenScreen packet = new SPacketBannerOpenScreen();
      int defaultPermsSize = buf.readInt();
      packet.defaultPerms = new ArrayList();

      int whitelistSize;
      // whitelistSize is borrowed as the loop counter here and reset to the real whitelist size
      // below.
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
         // A display name starting with "f/" yields a fellowship profile named by the rest, e.g.
         // "f/Rangers" gives "Rangers"; every other name gives a player profile with the same id.
         if (name.startsWith("f/")) {
            type = new BannerProfileFellowship(name.substring(2), id);
         } else {
            type = new BannerProfilePlayer(id, name);
         }

         ProtectionBannerTileEntity.ProtectionEntry entry = new ProtectionBannerTileEntity.ProtectionEntry((BannerProfileBase)type);
         entry.setPerms(profilePerms);
         packet.whitelist.add(entry);
      }

      packet.canSelfProtect = buf.readBoolean();
      packet.protectionType = buf.readInt();
      packet.configurePos = buf.func_179259_c();
      // The last value read is the enabled flag, matching the last value encode writes.
      packet.enabled = buf.readBoolean();
      return packet;
   }

   public static void handle(SPacketBannerOpenScreen packet, Supplier<NetworkEvent.Context> context) {
      ((NetworkEvent.Context)context.get()).enqueueWork(() -> ClientScreenHandler.openBannerGUI(packet));
      ((NetworkEvent.Context)context.get()).setPacketHandled(true);
   }
}
