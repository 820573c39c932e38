/*
 * Drives an NPC's bow fight. The goal runs while the NPC has an attack target and its combat
 * updater is in ranged mode. It walks the NPC toward the target until it is within range, then
 * shoots a vanilla arrow from the NPC once every attackTime ticks.
 */
package lotr.common.entity.npc.ai.goal;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.ai.AttackMode;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.projectile.ArrowEntity;

/**
 * The NPC's ranged attack: it closes in to its range and shoots an arrow at its target once per
 * attack time.
 */
public class NPCRangedAttackGoal extends Goal {
	private final NPCEntity npc;
	private final double speed;
	private final int attackTime;
	private final float rangeSq;
	/**
	 * Ticks left until the next shot. It starts at 0 and counts down only on ticks the NPC spends
	 * in range, not while it is walking.
	 */
	private int cooldown;

	public NPCRangedAttackGoal(NPCEntity npc, double speed, int attackTime, float range) {
		this.npc = npc;
		this.speed = speed;
		this.attackTime = attackTime;
		// The range is squared once here so each tick can compare squared distances and skip a
		// square root; a range of 16 gives 256.
		this.rangeSq = range * range;
	}

	@Override
	public boolean func_75250_a() {
		return npc.func_70638_az() != null && npc.getNPCCombatUpdater().getAttackMode() == AttackMode.RANGED;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = npc.func_70638_az();
		if (npc.func_70068_e(target) > rangeSq) {
			npc.func_70661_as().func_75497_a(target, speed);
		} else if (--cooldown <= 0) {
			cooldown = attackTime;
			ArrowEntity arrow = new ArrowEntity(npc.field_70170_p, npc);
			// The aim is the offset from the NPC to the target, using the target's eye height
			// against the arrow's own height; 1.6 is the arrow's speed and 1.0 its spread.
			arrow.func_70186_c(target.func_226277_ct_() - npc.func_226277_ct_(), target.func_226280_cw_() - arrow.func_226278_cu_(), target.func_226281_cx_() - npc.func_226281_cx_(), 1.6F, 1.0F);
			npc.field_70170_p.func_217376_c(arrow);
		}
	}
}
