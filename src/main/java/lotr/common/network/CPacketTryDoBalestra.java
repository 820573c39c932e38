/*
 * Handles a client request to perform a sword dash in one of two directions. On the server's main
 * thread it checks a skill, a sword and that no dash is in progress. It then starts a six-tick
 * timer for the chosen direction, sets the player's horizontal velocity from their yaw, and sends
 * that velocity to the client.
 */
package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponPerk;
import lotr.common.skill.sword.BalestraPerk;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryDoBalestra {

	/**
	 * 0 selects the forward dash; any other value selects the backward one.
	 */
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

	/**
	 * With skill 20 and a sword, direction 0 leaps forward into a strike (see BalestraPerk), any
	 * other direction leaps back.
	 */
	public static void handle(CPacketTryDoBalestra msg, Supplier<NetworkEvent.Context> ctx) {
		// The sender is read before the work is queued and captured by the lambda.
		ServerPlayerEntity player = ctx.get().getSender();
		ctx.get().setPacketHandled(true);
		ctx.get().enqueueWork(() -> {
		// Both tick counters must be at or below zero, so a new dash cannot start while either one
		// is still running.
		if (SkillsRegistry.hasSkill(player, 20) && WeaponPerk.Type.SWORD.isApplicable(player) && SyncedPlayerData.instance().get(player, BalestraPerk.BALSETRA_FORWARD_TICKS) <= 0 && SyncedPlayerData.instance().get(player, BalestraPerk.BALSETRA_BACKWARD_TICKS) <= 0) {
			// Only the counter for the chosen direction is set, to 6.
			SyncedPlayerData.instance().set(player, msg.direction == 0 ? BalestraPerk.BALSETRA_FORWARD_TICKS : BalestraPerk.BALSETRA_BACKWARD_TICKS, 6);
			// Adds 180 degrees for a backward dash, then converts degrees to radians.
			float yaw = (player.field_70177_z + (msg.direction == 0 ? 0F : 180F)) * 0.017453292F;
			// (-sin(yaw), cos(yaw)) is the horizontal unit vector the yaw faces, with a small
			// upward push of 0.1; yaw 0 forward gives (0, 0.1, 1), backward about (0, 0.1, -1).
			player.func_213293_j(-MathHelper.func_76126_a(yaw), 0.1D, MathHelper.func_76134_b(yaw));
			// Sends the new velocity to the player's own connection so the motion set on the
			// server takes effect on that client.
			player.field_71135_a.func_147359_a(new SEntityVelocityPacket(player));
		}
		});
	}

}
