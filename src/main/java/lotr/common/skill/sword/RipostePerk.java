/*
 * Sword perk that fires on a block and strikes the attacker back with half the player's attack
 * damage. For example, an attack damage of 8 returns 4.
 */
package lotr.common.skill.sword;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.entity.ai.attributes.Attributes;

public class RipostePerk extends WeaponPerk implements IPassivePerk {
	public RipostePerk(String name, int previousPerkId, int expCost, int id) {
		super(WeaponPerk.Type.SWORD, name, previousPerkId, expCost, id);
	}

	/**
	 * In apply, each instanceof test comes before the cast it guards. The hit must not be a
	 * projectile, and the attacker must be a living entity that is not itself blocking.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
		// A sword blocking a melee blow strikes back at the attacker with half the player's damage.
		if (event instanceof LivingAttackEvent && getType().isApplicable(player) && !((LivingAttackEvent) event).getSource().func_76352_a() && ((LivingAttackEvent) event).getSource().func_76346_g() instanceof LivingEntity && !((LivingEntity) ((LivingAttackEvent) event).getSource().func_76346_g()).func_184585_cz())
			((LivingAttackEvent) event).getSource().func_76346_g().func_70097_a(DamageSource.func_76365_a(player), 0.5F * (float) player.func_110148_a(Attributes.field_233823_f_).func_111126_e());
	}

	@Override
	public PassiveEffectType getAffectionType() {
		// Declares the on-block trigger that apply relies on.
		return PassiveEffectType.ON_BLOCK;
	}
}
