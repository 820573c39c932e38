package lotr.common.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryDoBalestra {

	int direction;

	public CPacketTryDoBalestra(int directionIn) {
		this.direction = directionIn;
	}

	public static CPacketTryDoBalestra decode(PacketBuffer buf) {
		return new CPacketTryDoBalestra(buf.readInt());
	}

	public static void encode(CPacketTryDoBalestra msg, PacketBuffer buf) {
		buf.writeInt(msg.direction);
	}

	public static void handle(CPacketTryDoBalestra msg, Supplier<NetworkEvent.Context> ctx) {

	}

}
