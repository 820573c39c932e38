/*
 * Arrow entities exposing a settable base damage value.
 */
package lotr.common.entity.projectile;

public interface CustomArrowEntity {
	public void setBasicDamage(float f);

	public float getBasicDamage();
}
