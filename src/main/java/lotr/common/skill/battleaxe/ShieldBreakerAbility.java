/*
 * Battleaxe ability that picks a target within 4 blocks, first along the look ray and otherwise
 * within a 45 degree sector, then swings, weakens its armor for 100 ticks and deals the player's
 * attack damage.
 */
package lotr.common.skill.battleaxe;

import lotr.common.event.CombatEventHandler;
import lotr.common.init.LOTREffects;
import lotr.common.skill.WeaponAbility;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

public class ShieldBreakerAbility extends WeaponAbility {

	public ShieldBreakerAbility(String name, int previousPerkId, int expCost, int id) {
		// Arguments are reordered to the id-first order that WeaponAbility expects.
		super(id, expCost, previousPerkId, name);
	}

	@Override
	public boolean use(PlayerEntity player) {
		LivingEntity target = LOTRUtil.rayTraceEntity(player, 4F);
		if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 4D, player, 45F);
		// With no target nothing is applied and false reports that the use did not happen.
		if (target == null) return false;
		player.func_226292_a_(Hand.MAIN_HAND, true);
		// A raised shield is knocked down and cools down; the guard of the target is weakened.
		if (target instanceof PlayerEntity) ((PlayerEntity) target).func_190777_m(true);
		target.func_195064_c(new EffectInstance(LOTREffects.ARMOR_DECREASE, 100));
		target.func_70097_a(DamageSource.func_76365_a(player), CombatEventHandler.getAttackDamage(player));
		// True is returned even when the damage call was rejected, since a target was found.
		return true;
	}

}
