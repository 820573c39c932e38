/*
 * Sends the settings a player edited on a protection banner back to the server and applies them to
 * the banner tile entity at configurePos. The payload holds the default permissions, the alignment
 * level, a whitelist of player or fellowship entries with their own permissions, the self-protect
 * flag and a protection type id, and encode and decode walk these in one fixed order. handle
 * applies the settings only when the block is a protection banner, banner protection is enabled in
 * the server config and the sender passes the BANNER permission check at that spot. It then sends
 * back whatever packet verifyInfo returns.
 */
package lotr.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProfileBase;
import lotr.common.bannerprotection.BannerProfileFellowship;
import lotr.common.bannerprotection.BannerProfilePlayer;
import lotr.common.bannerprotection.BannerProtectionManager;
import lotr.common.bannerprotection.BannerProtectionOwners;
import lotr.common.config.LOTRConfig;
import lotr.common.tileentity.ProtectionBannerTileEntity;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketBannerSaveInfo {

	/**
	 * Permission lists are sent as an int count followed by one byte per permission holding its
	 * ordinal. Both sides must therefore share the same enum order, and ordinals must fit the byte
	 * cast to read back as the same index.
	 */
	public List<BannerPermissions> defaultPerms;
	public float alignmentLevel;
	public List<ProtectionBannerTileEntity.ProtectionEntry> whitelist;
	public boolean canSelfProtect;
	public int protectionType;

	private BlockPos configurePos;

	/**
	 * No-argument constructor used by decode, which fills the fields one by one.
	 */
	public CPacketBannerSaveInfo() {}

	public CPacketBannerSaveInfo(List<BannerPermissions> perms, float alignment, List<ProtectionBannerTileEntity.ProtectionEntry> whitelist, boolean canSelfProtect, int protectionType, BlockPos configurePos) {
		this.defaultPerms = perms;
		this.alignmentLevel = alignment;
		this.whitelist = whitelist;
		this.canSelfProtect = canSelfProtect;
		this.configurePos = configurePos;
		this.protectionType = protectionType;
	}

	public static void encode(CPacketBannerSaveInfo packet, PacketBuffer buf) {
		buf.writeInt(packet.defaultPerms.size());
		for (BannerPermissions perm : packet.defaultPerms) {
			buf.writeByte((byte) perm.ordinal());
		}
		buf.writeFloat(packet.alignmentLevel);
		buf.writeInt(packet.whitelist.size());
		for (ProtectionBannerTileEntity.ProtectionEntry entry : packet.whitelist) {
			// Each whitelist entry is written as its permission count, its permissions, the
			// profile id and the profile display name, matching the inner loop in decode.
			buf.writeInt(entry.getEntryPerms().size());
			for (BannerPermissions perm : entry.getEntryPerms()) {
				buf.writeByte((byte) perm.ordinal());
			}
			buf.func_179252_a(entry.getProfile().getId());
			buf.func_211400_a(entry.getProfile().getDisplayName(), Short.MAX_VALUE);
		}
		buf.writeBoolean(packet.canSelfProtect);
		buf.writeInt(packet.protectionType);
		buf.func_179255_a(packet.configurePos);
	}

	public static CPacketBannerSaveInfo decode(PacketBuffer buf) {
		CPacketBannerSaveInfo packet = new CPacketBannerSaveInfo();
		int size = buf.readInt();
		packet.defaultPerms = new ArrayList<>();
        for (int i = 0; i < size; i++) {
			// The byte is used directly as an index into BannerPermissions.values, so it relies on
			// encode having written an ordinal.
			packet.defaultPerms.add(BannerPermissions.values[buf.readByte()]);
		}
		packet.alignmentLevel = buf.readFloat();
		packet.whitelist = new ArrayList<>();
		int whitelistSize = buf.readInt();
		for (int i = 0; i < whitelistSize; i++) {
			int permListSize = buf.readInt();
			List<BannerPermissions> profilePerms = new ArrayList<>();
            for (int j = 0; j < permListSize; j++) {
				profilePerms.add(BannerPermissions.values[buf.readByte()]);
			}
			UUID id = buf.func_179253_g();
			String name = buf.func_150789_c(Short.MAX_VALUE);
			BannerProfileBase type;
			// Fellowship profiles are sent with an "f/" prefix before the name
			if(name.startsWith("f/")) {
				type = new BannerProfileFellowship(name.substring(2), id);
			} else {
				// A name without the prefix becomes a player profile with the name kept as sent.
				// For example, "f/Rangers" becomes a fellowship profile named Rangers, while
				// "Rangers" becomes a player profile.
				type = new BannerProfilePlayer(id, name);
			}
			ProtectionBannerTileEntity.ProtectionEntry entry = new ProtectionBannerTileEntity.ProtectionEntry(type);
			entry.setPerms(profilePerms);
			packet.whitelist.add(entry);
		}
		packet.canSelfProtect = buf.readBoolean();
		packet.protectionType = buf.readInt();
		packet.configurePos = buf.func_179259_c();
		return packet;
	}

	public static void handle(CPacketBannerSaveInfo packet, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
		ServerPlayerEntity player = context.get().getSender();
		TileEntity tileEntity = player.field_70170_p.func_175625_s(packet.configurePos);
		if (tileEntity instanceof ProtectionBannerTileEntity && LOTRConfig.SERVER.enableBannerProtection.get()) {
			ProtectionBannerTileEntity bannerTE = (ProtectionBannerTileEntity) tileEntity;
			// The check runs for the sender with the BANNER permission at the banner's position.
			// When it fails, nothing is changed and no reply is sent.
			if (BannerProtectionManager.getProtectionStatus(player.field_70170_p, packet.configurePos, new BannerProtectionManager.SingleProtectionInstance.PlayerProtection(player, BannerPermissions.BANNER), true, "ExtendedCBannerSaveInfoPacket").isAllowed()) {
				bannerTE.setDefaultPerms(packet.defaultPerms);
				bannerTE.setAlignmentLevel(packet.alignmentLevel);
				bannerTE.setProtectionWhitelist(packet.whitelist);
				bannerTE.setCanProtectSelf(packet.canSelfProtect);
				bannerTE.setProtectionType(BannerProtectionOwners.getByID(packet.protectionType));
				// verifyInfo is called after all the setters so it sees the complete new state. A
				// null result means no reply is sent.
				SPacketBannerOpenChangedScreen returnPacket = bannerTE.verifyInfo(true, player);
				if (returnPacket != null) LOTRPacketHandler.sendTo(returnPacket, player);
			}
		}
		});
		context.get().setPacketHandled(true);
	}

}
