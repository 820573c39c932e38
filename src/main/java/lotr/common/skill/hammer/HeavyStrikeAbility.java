/*
 * Active hammer ability that picks one target, swings the main hand and strikes with 1.5 times the
 * player's attack damage. It costs two fervor less than the base requirement.
 */
package lotr.common.skill.hammer;

import lotr.common.event.CombatEventHandler;
import lotr.common.skill.WeaponAbility;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;

public class HeavyStrikeAbility extends WeaponAbility {
	public HeavyStrikeAbility(String name, int prevID, int cost, int id) {
		super(id, cost, prevID, name);
	}

	/**
	 * Strikes the creature in front of the player for one and a half times the attack damage,
	 * knocking it back and slowing it for 3 seconds.
	 */
	@Override
	public boolean use(PlayerEntity player) {
		LivingEntity target = LOTRUtil.rayTraceEntity(player, 4F);
		// When the straight 4-block ray finds nothing, a 45-degree cone of the same 4-block reach
		// is searched instead.
		if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 4D, player, 45F);
		// With no target the ability reports failure, and nothing is swung or hit.
		if (target == null) return false;
		player.func_226292_a_(Hand.MAIN_HAND, true);
		// Knockback and slowness follow only if the damage call reports a landed hit, yet the
		// ability still returns true when it did not.
		if (target.func_70097_a(DamageSource.func_76365_a(player), CombatEventHandler.getAttackDamage(player) * 1.5F)) {
			// Yaw is turned into radians (0.017453292 is pi/180), so the push follows the player's
			// facing.
			target.func_233627_a_(1.0F, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1));
		}
		return true;
	}

	@Override
	public int getFervorRequired(PlayerEntity player) {
		// E.g. a base requirement of 5 fervor becomes 3.
		return super.getFervorRequired(player) - 2;
	}
}
