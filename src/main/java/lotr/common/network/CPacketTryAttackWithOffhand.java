package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryAttackWithOffhand {
	
	public static CPacketTryAttackWithOffhand decode(PacketBuffer buf) {
		return new CPacketTryAttackWithOffhand();
	}

	public static void encode(CPacketTryAttackWithOffhand msg, PacketBuffer buf) {
	}

	public static void handle(CPacketTryAttackWithOffhand msg, Supplier<NetworkEvent.Context> ctx) {
		
	}

    private static void swingOffhand(ServerPlayerEntity player) {
        player.func_213361_c(EquipmentSlotType.OFFHAND);
    }

}
