package lotr.common.entity.npc.data.name;

import java.util.Random;

/**
 * Makes names for NPCs.
 */
public interface NPCNameGenerator {
	/**
	 * male is the opposite of NPCGenderProvider's isFemale.
	 */
	String generateName(Random rand, boolean male);
}
