package lotr.common.entity.npc.data;

import java.util.Random;

/**
 * Chooses the gender of a spawning NPC.
 */
@FunctionalInterface
public interface NPCGenderProvider {
	/**
	 * Ignores the random source, so every NPC using it is male.
	 */
	NPCGenderProvider MALE = rand -> false;

	boolean isFemale(Random rand);
}
