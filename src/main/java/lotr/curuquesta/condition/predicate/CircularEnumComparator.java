/*
 * Declares no fields or methods beyond the implicit default constructor.
 */
package lotr.curuquesta.condition.predicate;

public class CircularEnumComparator {
	
}
