/*
 * Builds NPC names by joining a random start syllable to a random end syllable, with the end taken
 * from the male or the female list.
 */
package lotr.common.entity.npc.data.name;

import java.util.List;

/**
 * The name banks of the peoples: a name is a first and a last syllable.
 */
public class NPCNameGenerators {
	public static final NPCNameGenerator SINDARIN = syllables(
			List.of("Gal", "Cel", "Ell", "Gil", "Lin", "Mith", "Aer", "Bel", "Thran", "Ear"),
			List.of("dor", "ion", "las", "rond", "wen", "iel", "dil", "mir", "edhel", "nor"),
			List.of("wen", "iel", "ril", "eth", "loth", "rien", "niel", "las", "dis", "eth"));

	public static final NPCNameGenerator ORC = syllables(
			List.of("Gor", "Uf", "Shag", "Muz", "Grish", "Lug", "Bol", "Ugl", "Snag", "Rad"),
			List.of("bag", "thak", "rat", "gash", "nakh", "burz", "dush", "lug", "ukh", "mog"),
			List.of("bag", "thak", "rat", "gash", "nakh", "burz", "dush", "lug", "ukh", "mog"));

	private static NPCNameGenerator syllables(List<String> starts, List<String> maleEnds, List<String> femaleEnds) {
		return (rand, male) -> {
			List<String> ends = male ? maleEnds : femaleEnds;
			// The start is drawn before the end, so indices 0 and 0 give "Galdor" for a male
			// Sindarin name and "Galwen" for a female one. Ten starts and ten ends make 100 names
			// per gender. Both orc lists are the same, so gender changes nothing for orcs. "eth"
			// appears twice in the Sindarin female list, so it comes up twice as often as the
			// other endings.
			return starts.get(rand.nextInt(starts.size())) + ends.get(rand.nextInt(ends.size()));
		};
	}
}
