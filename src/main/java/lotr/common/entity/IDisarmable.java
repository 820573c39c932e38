/*
 * Declares two methods, one to disarm an implementer and one to query whether it is disarmed.
 */
package lotr.common.entity;

public interface IDisarmable {
	void disarm();

	boolean isDisarmed();
}
