/*
 * Carries sold and bought trade quantity arrays from server to client. encode packs both into one
 * compound tag under the keys "sq" and "sq"'s partner "bq", decode reads the same keys back, and
 * handle copies the arrays into the client player's container when it is an
 * ExtendedTradeContainer.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.inv.ExtendedTradeContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketUpdateTradeQuantities {
    /**
     * These nine-entry defaults last only until decode or the two-array constructor replaces them.
     */
    private int[] soldQuantities = new int[9];
    private int[] boughtQuantities = new int[9];

    public SPacketUpdateTradeQuantities() {}

    public SPacketUpdateTradeQuantities(int[] soldQuantities, int[] boughtQuantities) {
        this.boughtQuantities = boughtQuantities;
        this.soldQuantities = soldQuantities;
    }

    public static void encode(SPacketUpdateTradeQuantities packet, PacketBuffer buf) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74783_a("bq", packet.boughtQuantities);
        nbt.func_74783_a("sq", packet.soldQuantities);
        buf.func_150786_a(nbt);
    }

    public static SPacketUpdateTradeQuantities decode(PacketBuffer buf) {
        SPacketUpdateTradeQuantities packet = new SPacketUpdateTradeQuantities();
        CompoundNBT nbt = buf.func_244273_m();
        packet.boughtQuantities = nbt.func_74759_k("bq");
        packet.soldQuantities = nbt.func_74759_k("sq");
        return packet;
    }

    public static void handle(SPacketUpdateTradeQuantities packet, Supplier<NetworkEvent.Context> context) {
        // The copy is queued as work for the game thread rather than run where the packet arrives,
        // and the packet is marked handled straight after queuing.
        context.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            ClientPlayerEntity player = mc.field_71439_g;
            assert player != null;
            // With any other kind of container open, the received quantities are dropped.
            if (player.field_71070_bA instanceof ExtendedTradeContainer) {
                ExtendedTradeContainer container = (ExtendedTradeContainer) player.field_71070_bA;
                container.setSoldQuantities(packet.soldQuantities);
                container.setBoughtQuantities(packet.boughtQuantities);
            }
        });
        context.get().setPacketHandled(true);
    }
}
