/*
 * Declares a single callback, disableShield, that takes one boolean flag.
 */
package lotr.common.entity;

public interface CanHaveShieldDisabled {
	void disableShield(boolean flag);
}
