/*
 * A vanilla melee goal gated on NPCCombatUpdater's mode: it neither starts nor continues while the
 * mode is RANGED.
 */
package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.ai.AttackMode;

import net.minecraft.entity.ai.goal.MeleeAttackGoal;

/**
 * The NPC's melee attack, which gives way while the NPC fights at range.
 */
public class NPCMeleeAttackGoal extends MeleeAttackGoal {
	private final NPCEntity npc;

	public NPCMeleeAttackGoal(NPCEntity npc, double speed) {
		super(npc, speed, false);
		this.npc = npc;
	}

	@Override
	public boolean func_75250_a() {
		// Mode checked first, so the parent's checks are skipped at range; IDLE and MELEE both
		// pass through.
		return npc.getNPCCombatUpdater().getAttackMode() != AttackMode.RANGED && super.func_75250_a();
	}

	@Override
	public boolean func_75253_b() {
		return npc.getNPCCombatUpdater().getAttackMode() != AttackMode.RANGED && super.func_75253_b();
	}
}
