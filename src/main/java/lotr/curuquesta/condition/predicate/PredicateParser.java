/*
 * Turns the string form of a condition into a Predicate over values of type T.
 */
package lotr.curuquesta.condition.predicate;

import java.util.function.Predicate;

@FunctionalInterface
public interface PredicateParser<T> {
	Predicate<T> parsePredicateFromString(String predicateString);
}
