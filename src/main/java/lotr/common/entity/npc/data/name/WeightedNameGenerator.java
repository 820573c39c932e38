/*
 * Produces NPC names by handing each request to one of several other name generators, drawn from a
 * weighted list with the caller's Random; the nested builder collects generator and weight pairs,
 * and build() wraps that list.
 */
package lotr.common.entity.npc.data.name;

import java.util.Random;

import net.minecraft.util.WeightedList;

public class WeightedNameGenerator implements NPCNameGenerator {
	private final WeightedList<NPCNameGenerator> generators;

	private WeightedNameGenerator(WeightedList<NPCNameGenerator> generators) {
		this.generators = generators;
	}

	@Override
	public String generateName(Random rand, boolean male) {
		NPCNameGenerator generator = generators.func_226318_b_(rand);
		return generator.generateName(rand, male);
	}

	public static WeightedNameGeneratorBuilder builder() {
		return new WeightedNameGeneratorBuilder();
	}

	public static class WeightedNameGeneratorBuilder {
		private final WeightedList<NPCNameGenerator> generators = new WeightedList<>();

		public WeightedNameGeneratorBuilder add(NPCNameGenerator generator, int weight) {
			generators.func_226313_a_(generator, weight);
			return this;
		}

		public WeightedNameGenerator build() {
			// The builder's own list is passed without copying, so calling add after build also
			// changes generators already built from it.
			return new WeightedNameGenerator(generators);
		}
	}
}
