/*
 * Functional interface that tests a float alignment value, so a lambda can supply the condition.
 */
package lotr.common.fac;

@FunctionalInterface
public interface AlignmentPredicate
{
   boolean test(float alignment);
}
