/*
 * Replaces the client's whole fellowship and invite caches in LOTRClientProxy with the lists the
 * server sends. Fellowships travel as NBT compounds holding an fsId entry plus whatever
 * Fellowship.save writes, and invites as compounds of four named entries. Unlike the
 * single-fellowship sync packet, handle does no merging: both cache fields are reassigned.
 */
package lotr.common.network;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Supplier;

import lotr.client.LOTRClientProxy;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipInvite;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketUpdateCachedFellowships {

    private List<Fellowship> fellowships;
    private List<FellowshipInvite> fellowshipInvites;


    public SPacketUpdateCachedFellowships(List<Fellowship> fellowships, List<FellowshipInvite> invites) {
        this.fellowships = fellowships;
        this.fellowshipInvites = invites;
    }


    public static SPacketUpdateCachedFellowships decode(final PacketBuffer buf){
        List<Fellowship> fellowships = new ArrayList<>();
        List<FellowshipInvite> invites = new ArrayList<>();
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            CompoundNBT nbt = buf.func_150793_b();
            // The Fellowship is created from the fsId entry, then load fills the rest from the
            // same compound, which is why encode stores fsId in each compound alongside the saved
            // data.
            Fellowship fs = new Fellowship(nbt.func_186857_a("fsId"));
            fs.load(nbt);
            fellowships.add(fs);
        }

        int size2 = buf.readInt();
        for (int i = 0; i < size2; i++) {
            CompoundNBT nbt = buf.func_150793_b();
            FellowshipInvite fsi = new FellowshipInvite(nbt.func_186857_a("fellowshipID"), nbt.func_74779_i("fellowshipName"), nbt.func_186857_a("invitor"),
                nbt.func_74779_i("invitorName"));
            invites.add(fsi);
        }

        return new SPacketUpdateCachedFellowships(fellowships, invites);
    }

    public static void encode(final SPacketUpdateCachedFellowships packet, final PacketBuffer buf) {
        buf.writeInt(packet.fellowships.size());
        packet.fellowships.forEach(fs -> {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_186854_a("fsId", fs.getFellowshipId());
            fs.save(nbt);
            buf.func_150786_a(nbt);
            });

        // The count uses the same null filter as the loop below, so decode reads exactly as many
        // compounds as were written; for example, three invites where one has a null name give a
        // count of 2 and two compounds. Changing one filter without the other would make decode
        // read too many or too few.
        buf.writeInt((int) packet.fellowshipInvites.stream().filter(fsi -> (fsi != null && fsi.fellowshipName != null && fsi.invitorName != null)).count());
        packet.fellowshipInvites.forEach(fsi -> {
            if (fsi != null && fsi.fellowshipName != null && fsi.invitorName != null)
            {
                CompoundNBT nbt = new CompoundNBT();
                nbt.func_186854_a("fellowshipID", fsi.fellowshipID);
                nbt.func_74778_a("fellowshipName", fsi.fellowshipName);
                nbt.func_186854_a("invitor", fsi.invitor);
                nbt.func_74778_a("invitorName", fsi.invitorName);
                buf.func_150786_a(nbt);
            }
        });

    }

    public static void handle(final SPacketUpdateCachedFellowships packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        // Wrapping the list in a LinkedHashSet keeps the server's order and drops entries that
        // Fellowship equality treats as duplicates; the invite list is assigned as decoded.
        LOTRClientProxy.CACHED_FELLOWSHIPS = new LinkedHashSet<>(packet.fellowships);
        LOTRClientProxy.CACHED_INVITES = packet.fellowshipInvites;
        });
        ctx.get().setPacketHandled(true);
    }

}
