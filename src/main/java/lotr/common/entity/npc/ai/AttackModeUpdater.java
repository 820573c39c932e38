/*
 * Single-method callback that takes an NPC, its previous AttackMode and an update flag.
 */
package lotr.common.entity.npc.ai;

import lotr.common.entity.npc.NPCEntity;

@FunctionalInterface
public interface AttackModeUpdater {
	void onAttackModeChange(NPCEntity entity, AttackMode oldMode, boolean update);
}
