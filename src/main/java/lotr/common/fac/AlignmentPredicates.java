package lotr.common.fac;

import java.util.function.Predicate;

/**
 * Tests of an alignment value.
 */
public class AlignmentPredicates {
	public static Predicate<Float> greaterThanOrEqual(float level) {
		// Inclusive: an alignment exactly at the level passes.
		return alignment -> alignment >= level;
	}
}
