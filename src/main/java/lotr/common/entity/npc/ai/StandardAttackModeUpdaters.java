package lotr.common.entity.npc.ai;

import lotr.common.entity.npc.inv.NPCItemsInventory;

import net.minecraft.util.Hand;

/**
 * The usual ways an NPC changes what it holds as its attack mode changes.
 */
public class StandardAttackModeUpdaters {
	/** Draws the melee weapon to fight, and holds the idle item otherwise. */
	public static AttackModeUpdater meleeOnly() {
		return (entity, oldMode, update) -> {
			if (update) {
				NPCItemsInventory inv = entity.getNPCItemsInv();
				boolean fighting = entity.getNPCCombatUpdater().getAttackMode() != AttackMode.IDLE;
				// The new mode is read back from the combat updater, so the mode must be stored
				// before this runs.
				entity.func_184611_a(Hand.MAIN_HAND, (fighting ? inv.getMeleeWeapon() : inv.getIdleItem()).func_77946_l());
			}
		};
	}

	/**
	 * Behaves exactly like meleeOnly, as does mountableMeleeOnly.
	 */
	public static AttackModeUpdater meleeOnlyOrcWithBomb() {
		return meleeOnly();
	}

	public static AttackModeUpdater mountableMeleeOnly() {
		return meleeOnly();
	}
}
