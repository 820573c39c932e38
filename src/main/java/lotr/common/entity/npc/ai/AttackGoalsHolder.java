/*
 * Keeps at most one melee and one ranged goal in the NPC's goal selector, taking out the old goal
 * when a new one is set and re-adding both when the priority changes. NPCEntity creates it on
 * first use and subclasses set goals through it.
 */
package lotr.common.entity.npc.ai;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.entity.ai.goal.Goal;

/**
 * The NPC's attack goal, which joins its goals when set.
 */
public class AttackGoalsHolder {
	private static final int ATTACK_PRIORITY = 2;
	private final NPCEntity entity;
	private Goal meleeAttackGoal;
	private Goal rangedAttackGoal;
	private int priority = ATTACK_PRIORITY;

	public AttackGoalsHolder(NPCEntity entity) {
		this.entity = entity;
	}

	public void setMeleeAttackGoal(Goal goal) {
		if (meleeAttackGoal != null) {
			entity.field_70714_bg.func_85156_a(meleeAttackGoal);
		}
		meleeAttackGoal = goal;
		entity.field_70714_bg.func_75776_a(priority, goal);
	}

	public void setRangedAttackGoal(Goal goal) {
		if (rangedAttackGoal != null) {
			entity.field_70714_bg.func_85156_a(rangedAttackGoal);
		}
		rangedAttackGoal = goal;
		entity.field_70714_bg.func_75776_a(priority, goal);
	}

	/** Moves the attack goals to this priority. */
	public void setAttackPriority(int priority) {
		// Assigned before re-setting, so each goal is taken out and added back at the new value.
		this.priority = priority;
		if (meleeAttackGoal != null) {
			setMeleeAttackGoal(meleeAttackGoal);
		}
		if (rangedAttackGoal != null) {
			setRangedAttackGoal(rangedAttackGoal);
		}
	}
}
