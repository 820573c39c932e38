/*
 * Marker interface extending ISkill without adding any members.
 */
package lotr.common.skill;

public interface IWeaponTreeSkill extends ISkill {
}
