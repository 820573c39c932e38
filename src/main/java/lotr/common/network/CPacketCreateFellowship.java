/*
 * Handles a client's request to found a fellowship with a given name, optionally as a great
 * fellowship. handle checks, in order, three conditions. A great fellowship may not be requested
 * by someone already in one. The sender may not already have a fellowship with the same name. A
 * great request needs a GreatFellowshipProclamationItem in the stack returned by func_184614_ca.
 * Only after all three pass does it call createFellowship on the sender's fellowship data module.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRLog;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.item.GreatFellowshipProclamationItem;
import lotr.common.util.UsernameHelper;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketCreateFellowship {

    private final String name;
    private final boolean isGreatFs;
    public CPacketCreateFellowship(String name, boolean isGreatFs) {
        this.name = name;
        this.isGreatFs = isGreatFs;
    }

    public static CPacketCreateFellowship decode(PacketBuffer buf) {
        // Reads the name with a limit of 32 characters, then the great flag, matching the order
        // encode writes them.
        String name = buf.func_150789_c(32);
        boolean greatFs = buf.readBoolean();
        return new CPacketCreateFellowship(name, greatFs);
    }
    public static void encode(CPacketCreateFellowship packet, PacketBuffer buf) {
        buf.func_180714_a(packet.name);
        buf.writeBoolean(packet.isGreatFs);
    }

    public static void handle(CPacketCreateFellowship packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
        ServerPlayerEntity player = context.get().getSender();
        FellowshipDataModule fellowshipData = LOTRLevelData.serverInstance().getData(player).getFellowshipData();
        // Ordinary fellowships skip this check, so a member of a great fellowship can still create
        // normal ones. Only a second great fellowship is refused.
        if(fellowshipData.getFellowships().stream().anyMatch(Fellowship::isGreatFs) && packet.isGreatFs) {
            LOTRLog.warn("Player %s tried to create new great fellowship while being member of another.", UsernameHelper.getRawUsername(player));
            context.get().setPacketHandled(true);
        } else {
            // Name clashes are checked against the sender's own fellowships only, for both kinds.
            if(fellowshipData.getFellowshipByName(packet.name) != null) {
                LOTRLog.warn("Player %s tried to create a new fellowship but already has fellowship with that name.", UsernameHelper.getRawUsername(player));
            } else {
                if(packet.isGreatFs && !(player.func_184614_ca().func_77973_b() instanceof GreatFellowshipProclamationItem)) {
                    LOTRLog.warn("Player %s tried to create new great fellowship without a document.", UsernameHelper.getRawUsername(player));
                    context.get().setPacketHandled(true);
                } else {
                    boolean isFellowshipCreated = fellowshipData.createFellowship(packet.name, packet.isGreatFs);
                    if(!isFellowshipCreated) {
                        LOTRLog.warn("Player %s tried to create new fellowship, but something gone wrong.", UsernameHelper.getRawUsername(player));
                    }
                    // The proclamation document is consumed when a great fellowship is founded
                    if(packet.isGreatFs && isFellowshipCreated) {
                        player.func_184614_ca().func_190918_g(1);
                    }
                    context.get().setPacketHandled(true);
                }
            }
        }
        });
    }
}
