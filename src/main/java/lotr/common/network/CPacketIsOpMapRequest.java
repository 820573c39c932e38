/*
 * Answers a client's request about its operator status with an SPacketIsOpResponse sent back to
 * the same player. The request carries no data, and the answer is computed on the server thread.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.init.LOTRItems;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketIsOpMapRequest {

    public static CPacketIsOpMapRequest decode(PacketBuffer buf) {
        return  new CPacketIsOpMapRequest();
    }

    /**
     * Writes nothing, so decode reads nothing and just builds an empty packet.
     */
    public static void encode(CPacketIsOpMapRequest packet, PacketBuffer buf) {
    }

    public static void handle(CPacketIsOpMapRequest packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
        ServerPlayerEntity player = context.get().getSender();
        boolean isOp = isOpCanTeleport(player);


        // Holding a withered moth grants the same map access as an operator
        if(!isOp) {
            isOp = player.func_184614_ca().func_77973_b() == LOTRItems.WITHERED_MOTH.get();
        }

        SPacketIsOpResponse response = new SPacketIsOpResponse(isOp);
        LOTRPacketHandler.sendTo(response, player);
        });
        context.get().setPacketHandled(true);
    }

    /**
     * Returns true when func_211833_a on the player's server returns 2 or higher for the player's
     * profile.
     */
    public static boolean isOpCanTeleport(ServerPlayerEntity player) {
        return player.func_184102_h().func_211833_a(player.func_146103_bH()) >= 2;
    }
}
