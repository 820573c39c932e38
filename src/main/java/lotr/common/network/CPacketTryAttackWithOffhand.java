/*
 * Handles a client-to-server packet with no payload that asks the server to make the sending
 * player strike with the offhand. The checks and the attack are queued to run on the main server
 * thread.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.skill.SkillsRegistry;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryAttackWithOffhand {
	
	/**
	 * The packet carries no fields, so decoding reads nothing and encoding writes nothing.
	 */
	public static CPacketTryAttackWithOffhand decode(PacketBuffer buf) {
		return new CPacketTryAttackWithOffhand();
	}

	public static void encode(CPacketTryAttackWithOffhand msg, PacketBuffer buf) {
	}

	/**
	 * With skill 30 and a blade in each hand, the offhand blade strikes the creature in front.
	 */
	public static void handle(CPacketTryAttackWithOffhand msg, Supplier<NetworkEvent.Context> ctx) {
		ServerPlayerEntity player = ctx.get().getSender();
		ctx.get().setPacketHandled(true);
		ctx.get().enqueueWork(() -> {
		if (SkillsRegistry.hasSkill(player, 30) && LOTRUtil.isDualWield(player)) {
			LivingEntity target = LOTRUtil.rayTraceEntity(player, 3.5F);
			// If the straight line of sight finds no target, any living entity within 3.5 blocks
			// inside the 45-degree sector is taken instead.
			if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 3.5D, player, 45F);
			// The swing plays even when no target is found.
			swingOffhand(player);
			if (target != null) LOTRUtil.attackWithOffhand(player, target);
		}
		});
	}

    private static void swingOffhand(ServerPlayerEntity player) {
        player.func_226292_a_(Hand.OFF_HAND, true);
    }

}
