/*
 * Handles a client notice that the player has stopped interacting with an NPC, identified by
 * entity id. On the server's main thread, if the id resolves in the sender's world to a
 * TraderEntity, the sender is removed from that trader's interacting players; any other entity, or
 * none, is ignored.
 */
package lotr.common.network;

import java.util.Objects;
import java.util.function.Supplier;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;

import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketStopInteractingWithInteractable {
	private int interactableId;

	/**
	 * Used by decode, which sets interactableId directly after construction.
	 */
	public CPacketStopInteractingWithInteractable() {
	}

	public CPacketStopInteractingWithInteractable(int interactableId) {
		this.interactableId = interactableId;
	}

	public static void encode(CPacketStopInteractingWithInteractable msg, PacketBuffer buf) {
		buf.writeInt(msg.interactableId);
	}

	public static CPacketStopInteractingWithInteractable decode(PacketBuffer buf) {
		CPacketStopInteractingWithInteractable packet = new CPacketStopInteractingWithInteractable();
		packet.interactableId = buf.readInt();
		return packet;
	}

	public static void handle(CPacketStopInteractingWithInteractable msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
		World level = Objects.requireNonNull(ctx.get().getSender()).field_70170_p;
		// A null or non-NPC entity skips the block.
		if (level.func_73045_a(msg.interactableId) != null && level.func_73045_a(msg.interactableId) instanceof NPCEntity) {
			NPCEntity entity = (NPCEntity) level.func_73045_a(msg.interactableId);
			// NPCs that are not traders are ignored.
			if (!(entity instanceof TraderEntity)) {
				return;
			}
			TraderEntity interactable = (TraderEntity) entity;
			interactable.removePlayerFromInteracting(ctx.get().getSender());
		}
		});
		// Marked handled outside the queued work, so this happens whether or not a trader was
		// found.
		ctx.get().setPacketHandled(true);
	}
}
