/*
 * Sends one fellowship's full state from server to client and merges it into the client cache
 * LOTRClientProxy.CACHED_FELLOWSHIPS. The sender builds it from a Fellowship, and decode rebuilds
 * it through the field-by-field constructor. On the client, handle finds the cached fellowship by
 * id: an unknown id adds a fresh Fellowship, a known id has its fields overwritten in place, and a
 * disbanded flag on a known id also removes it from the player's FellowshipDataModule.
 */
package lotr.common.network;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import lotr.client.LOTRClientProxy;
import lotr.common.LOTRMod;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipPlayerView;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketSyncFellowshipData {

    private final UUID fellowshipId;
    private final String fellowshipName;
    private final UUID fellowshipOwner;
    /**
     * Members and admins travel only as id and name pairs, written by writeSet and read by
     * readSet.
     */
    private final Set<FellowshipPlayerView> fellowshipMembers;
    private final Set<FellowshipPlayerView> fellowshipAdmins;
    private final boolean preventPVP;
    /**
     * Filled from showMapLocation() and handed back to setShowMapLocation() on the client, so it
     * carries that method's value unchanged.
     */
    private final boolean hideOnMap;
    private final boolean disbanded;
    private final boolean isGreatFs;
    private final ItemStack icon;


    public SPacketSyncFellowshipData(Fellowship fellowship)
    {
        this.fellowshipId = fellowship.getFellowshipId();
        this.fellowshipName = fellowship.getFellowshipName();
        this.fellowshipOwner = fellowship.getOwnerUUID();
        this.fellowshipMembers = fellowship.getFellowshipMembers();
        this.fellowshipAdmins = fellowship.getFellowshipAdmins();
        this.preventPVP = fellowship.isPreventPVP();
        this.hideOnMap = fellowship.showMapLocation();
        this.disbanded = fellowship.isDisbanded();
        this.isGreatFs = fellowship.isGreatFs();
        this.icon = fellowship.getIcon();
    }

    public SPacketSyncFellowshipData(UUID fellowshipId, String fellowshipName, UUID fellowshipOwner, Set<FellowshipPlayerView> fellowshipMembers,
                                     Set<FellowshipPlayerView> fellowshipAdmins, boolean preventPVP, boolean hideOnMap, boolean disbanded, boolean isGreatFs, ItemStack icon) {
        this.fellowshipId = fellowshipId;
        this.fellowshipName = fellowshipName;
        this.fellowshipOwner = fellowshipOwner;
        this.fellowshipMembers = fellowshipMembers;
        this.fellowshipAdmins = fellowshipAdmins;
        this.preventPVP = preventPVP;
        this.hideOnMap = hideOnMap;
        this.disbanded = disbanded;
        this.isGreatFs = isGreatFs;
        this.icon = icon;
    }

    /**
     * Reads fields in exactly the order encode writes them: id, name, owner, four flags, icon,
     * then the two sets. The two readSet calls are constructor arguments, and Java evaluates
     * arguments left to right, so the first set read becomes the members and the second the
     * admins, matching encode.
     */
    public static SPacketSyncFellowshipData decode(final PacketBuffer buf) {
        UUID id = buf.func_179253_g();
        String name = buf.func_218666_n();
        UUID ownerId = buf.func_179253_g();
        boolean preventPvp = buf.readBoolean();
        boolean hideOnMap = buf.readBoolean();
        boolean disbanded = buf.readBoolean();
        boolean isGreatFs = buf.readBoolean();
        ItemStack icon = buf.func_150791_c();
        return new SPacketSyncFellowshipData(id, name, ownerId, readSet(buf), readSet(buf), preventPvp, hideOnMap, disbanded, isGreatFs,icon);
    }

    public static void encode(final SPacketSyncFellowshipData packet, final PacketBuffer buf) {
        buf.func_179252_a(packet.fellowshipId);
        buf.func_180714_a(packet.fellowshipName);
        buf.func_179252_a(packet.fellowshipOwner);
        buf.writeBoolean(packet.preventPVP);
        buf.writeBoolean(packet.hideOnMap);
        buf.writeBoolean(packet.disbanded);
        buf.writeBoolean(packet.isGreatFs);
        buf.func_150788_a(packet.icon);
        writeSet(packet.fellowshipMembers, buf);
        writeSet(packet.fellowshipAdmins, buf);
    }

    /**
     * Writes the set size as an int, then each player's UUID followed by name; an empty set writes
     * just the 0.
     */
    private static void writeSet(Set<FellowshipPlayerView> set, PacketBuffer buf) {
        buf.writeInt(set.size());
        for (FellowshipPlayerView player : set) {
            buf.func_179252_a(player.getId());
            buf.func_180714_a(player.getName());
        }
    }

    /**
     * Reads a count, then that many id and name pairs; a count of zero or below skips the loop and
     * yields an empty set, and views that FellowshipPlayerView treats as equal end up as one
     * entry.
     */
    private static Set<FellowshipPlayerView> readSet(PacketBuffer buf) {
        Set<FellowshipPlayerView> set = new HashSet<>();
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            set.add(new FellowshipPlayerView(buf.func_179253_g(), buf.func_218666_n()));
        }
        return set;
    }

    /**
     * The cache lookup takes the first fellowship whose id equals the packet id; null means the
     * client has not cached that fellowship yet.
     */
    public static void handle(final SPacketSyncFellowshipData packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();
        FellowshipDataModule fellowshipData = LOTRLevelData.clientInstance().getData(player).getFellowshipData();
        Fellowship fellowship = LOTRClientProxy.CACHED_FELLOWSHIPS.stream().filter(fs -> fs.getFellowshipId().equals(packet.fellowshipId)).findFirst().orElse(null);

        if (fellowship == null) {
                // A fellowship seen for the first time is only added to the cache; the player's
                // FellowshipDataModule is not touched in this branch, even when disbanded is true.
                LOTRClientProxy.CACHED_FELLOWSHIPS.add(new Fellowship(packet.fellowshipId, packet.fellowshipName, packet.fellowshipOwner, packet.fellowshipMembers,
                    packet.fellowshipAdmins, packet.preventPVP, packet.hideOnMap, packet.disbanded, packet.isGreatFs, packet.icon));
        }
        else {
            // For a disbanded fellowship, disband() and removal from the player's data come first,
            // and the instance still stays in the cache afterwards with the packet's values
            // applied.
            if (packet.disbanded) {
                fellowship.disband();
                fellowshipData.removeFellowship(fellowship);
            }
            fellowship.setFellowshipName(packet.fellowshipName);
            fellowship.setOwnerUUIDOnClient(packet.fellowshipOwner);
            fellowship.setPreventPVP(packet.preventPVP);
            fellowship.setGreatFs(packet.isGreatFs);
            fellowship.setShowMapLocation(packet.hideOnMap);
            fellowship.setIcon(packet.icon);
            // The member and admin sets are replaced by the sets decoded from this packet rather
            // than merged.
            fellowship.setFellowshipMembers(packet.fellowshipMembers);
            fellowship.setFellowshipAdmins(packet.fellowshipAdmins);
            // The existing instance is added to the cache again; the cache is a set, so it stays
            // one entry.
            LOTRClientProxy.CACHED_FELLOWSHIPS.add(fellowship);
        }

        });
        ctx.get().setPacketHandled(true);
    }
}
