/*
 * Makes a trader stop and face the player it is dealing with. The goal runs only while the NPC has
 * no attack target, and it looks the player up again on every call.
 */
package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * A trader stands still and looks at the player it is dealing with.
 */
public class TalkToCurrentGoal extends Goal {
	private final NPCEntity npc;

	public TalkToCurrentGoal(NPCEntity npc) {
		this.npc = npc;
	}

	private PlayerEntity getTalkingPlayer() {
		if (npc instanceof TraderEntity) {
			// The result is null when the NPC is not a trader, when no one is interacting with it,
			// or when that player is not found in the NPC's world.
			return ((TraderEntity) npc).getPlayerInteractingWith().map(npc.field_70170_p::func_217371_b).orElse(null);
		}
		return null;
	}

	@Override
	public boolean func_75250_a() {
		return npc.func_70638_az() == null && getTalkingPlayer() != null;
	}

	@Override
	public void func_75246_d() {
		PlayerEntity player = getTalkingPlayer();
		// Clearing the path on every tick keeps the trader standing still for as long as the goal
		// runs.
		npc.func_70661_as().func_75499_g();
		if (player != null) {
			npc.func_70671_ap().func_75651_a(player, 10.0F, 10.0F);
		}
	}
}
