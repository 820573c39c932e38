package lotr.common.entity.npc.ai;

import lotr.common.entity.npc.NPCEntity;

import net.minecraft.entity.LivingEntity;

/**
 * Follows the NPC's attack mode each server tick: idle without a target, ranged when the target is
 * beyond melee reach and the NPC carries a ranged weapon, melee otherwise. The attack mode updater
 * hears of each change.
 */
public class NPCCombatUpdater {
	/**
	 * Squared, so it can be compared with a squared distance: 16 means 4 blocks.
	 */
	private static final double MELEE_RANGE_SQ = 16.0D;
	private final NPCEntity entity;
	private AttackModeUpdater attackModeUpdater = StandardAttackModeUpdaters.meleeOnly();
	private AttackMode attackMode = AttackMode.IDLE;

	public NPCCombatUpdater(NPCEntity entity) {
		this.entity = entity;
	}

	public void setAttackModeUpdater(AttackModeUpdater updater) {
		attackModeUpdater = updater;
	}

	public AttackMode getAttackMode() {
		return attackMode;
	}

	public void update() {
		LivingEntity target = entity.func_70638_az();
		// A dead target counts as no target. Without a ranged weapon the NPC always melees,
		// however far off the target is.
		AttackMode mode = target == null || !target.func_70089_S() ? AttackMode.IDLE
				: !entity.getNPCItemsInv().getRangedWeapon().func_190926_b() && entity.func_70068_e(target) > MELEE_RANGE_SQ ? AttackMode.RANGED : AttackMode.MELEE;
		if (mode != attackMode) {
			AttackMode oldMode = attackMode;
			attackMode = mode;
			// The updater hears only of a change, never on every tick.
			attackModeUpdater.onAttackModeChange(entity, oldMode, true);
		}
	}
}
