/*
 * Hands the client the local player's list of fellowship invites from the server. Each invite
 * travels as four fields: fellowship id, fellowship name, inviter id and inviter name.
 */
package lotr.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import lotr.common.LOTRMod;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.FellowshipInvite;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketSyncInvitesData {

    private final List<FellowshipInvite> invites;

    public SPacketSyncInvitesData(List<FellowshipInvite> invites) {
        this.invites = invites;
    }


    /**
     * A leading int count says how many invites follow; the four fields are read in the same order
     * encode writes them, and a count of zero gives an empty list.
     */
    public static SPacketSyncInvitesData decode(final PacketBuffer buf) {
        List<FellowshipInvite> invites = new ArrayList<>();
        int invitesNumber = buf.readInt();
        for (int i = 0; i < invitesNumber; i++) {
            invites.add(new FellowshipInvite(buf.func_179253_g(), buf.func_218666_n(), buf.func_179253_g(), buf.func_218666_n()));
        }
        return new SPacketSyncInvitesData(invites);
    }

    public static void encode(final SPacketSyncInvitesData packet, final PacketBuffer buf) {
        buf.writeInt(packet.invites.size());
        packet.invites.forEach(i -> {
            buf.func_179252_a(i.fellowshipID);
            buf.func_180714_a(i.fellowshipName);
            buf.func_179252_a(i.invitor);
            buf.func_180714_a(i.invitorName);
        });
    }

    /**
     * On the main thread the whole decoded list is passed to setInvites in one call, after looking
     * up the data module of the client player.
     */
    public static void handle(final SPacketSyncInvitesData packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();
        FellowshipDataModule fellowshipData = LOTRLevelData.clientInstance().getData(player).getFellowshipData();
        fellowshipData.setInvites(packet.invites);
        });
        ctx.get().setPacketHandled(true);
    }
}
