/*
 * Tells the client to drop one fellowship, named by its UUID, from the local player's
 * FellowshipDataModule; the id is the whole payload.
 */
package lotr.common.network;

import java.util.UUID;
import java.util.function.Supplier;

import lotr.common.LOTRMod;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketSyncFellowshipDelete {

    private final UUID fellowshipId;

    public SPacketSyncFellowshipDelete(UUID fellowshipId) {
        this.fellowshipId = fellowshipId;
    }

    public static SPacketSyncFellowshipDelete decode(final PacketBuffer buf) {
        return new SPacketSyncFellowshipDelete(buf.func_179253_g());
    }

    public static void encode(final SPacketSyncFellowshipDelete packet, final PacketBuffer buf) {
        buf.func_179252_a(packet.fellowshipId);
    }

    /**
     * The fellowship is looked up with getFellowshipByID, and a null result (unknown id) is
     * ignored. Only the player's fellowship data changes here; LOTRClientProxy.CACHED_FELLOWSHIPS
     * is left as it was.
     */
    public static void handle(final SPacketSyncFellowshipDelete packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();
        FellowshipDataModule fellowshipData = LOTRLevelData.clientInstance().getData(player).getFellowshipData();
        Fellowship fellowship = fellowshipData.getFellowshipByID(packet.fellowshipId);
        if (fellowship != null) {
            fellowshipData.removeFellowship(fellowship);
        }
        });
        ctx.get().setPacketHandled(true);
    }
}
