/*
 * Passive ON_ATTACK perk that multiplies a LivingHurtEvent's amount by 1.25 when its target is
 * judged alone. apply grows the target's func_174813_aQ() box with func_186662_g(20) and keeps
 * only the entities that pass target::func_70685_l. The bonus applies only if none of them is
 * anyone other than the player and the target. The three static helpers are the filters used for
 * this test.
 */
package lotr.common.skill.scouting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Passive scouting perk applied on attack; apply picks bystanders with the helper filters below.
 */
public class OneOnOnePerk extends SpecialityPerk implements IPassivePerk {

	public OneOnOnePerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_ATTACK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// A target with no one else in sight within 20 blocks takes 25% more: players count other
		// players as company, other creatures count non-players.
		if (event instanceof LivingHurtEvent) {
			LivingEntity target = ((LivingHurtEvent) event).getEntityLiving();
			AxisAlignedBB area = target.func_174813_aQ().func_186662_g(20);
			// For a player target only PlayerEntity instances are counted. For any other target,
			// isNotPlayer removes every player first. So a zombie with another mob passing
			// func_70685_l keeps its damage, while one with only players around goes from 8 to 10.
			boolean alone = target instanceof PlayerEntity
				? player.field_70170_p.func_217357_a(PlayerEntity.class, area).stream().filter(target::func_70685_l).noneMatch(e -> isOtherPlayerOrTarget(player, target, e))
				: player.field_70170_p.func_217357_a(LivingEntity.class, area).stream().filter(target::func_70685_l).filter(OneOnOnePerk::isNotPlayer).noneMatch(e -> isNotPlayerOrTarget(player, target, e));
			if (alone) ((LivingHurtEvent) event).setAmount(((LivingHurtEvent) event).getAmount() * 1.25F);
		}
	}

	/**
	 * Excludes the player and the target by identity, since both can appear in the queried area.
	 */
	private static boolean isNotPlayerOrTarget(PlayerEntity player, LivingEntity target, LivingEntity entity) { return entity != player && entity != target; }
	/**
	 * In the non-player branch this runs before the noneMatch, so players never count as company
	 * for a non-player target.
	 */
	private static boolean isNotPlayer(LivingEntity entity) { return !(entity instanceof PlayerEntity); }

	/**
	 * Same identity test as isNotPlayerOrTarget, but typed for the PlayerEntity stream of the
	 * player-target branch.
	 */
	private static boolean isOtherPlayerOrTarget(PlayerEntity player, LivingEntity target, PlayerEntity entity) { return entity != player && entity != target; }

}
