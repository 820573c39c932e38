/*
 * Three attack modes, melee, ranged and idle, the type AttackModeUpdater receives as oldMode.
 */
package lotr.common.entity.npc.ai;

public enum AttackMode {
	MELEE, RANGED, IDLE;
}
