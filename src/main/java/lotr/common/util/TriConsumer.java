/*
 * A functional interface that takes three untyped arguments and returns nothing.
 */
package lotr.common.util;

@FunctionalInterface
public interface TriConsumer {
	void accept(Object a, Object b, Object c);
}
