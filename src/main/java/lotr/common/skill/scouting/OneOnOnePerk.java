package lotr.common.skill.scouting;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive scouting perk applied on attack; the helper filters below are unused by the empty apply.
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
	public void apply(Event event, PlayerEntity player) {}

	/**
	 * Keeps only bystanders, neither the attacker nor the current target.
	 */
	private static boolean isNotPlayerOrTarget(PlayerEntity player, LivingEntity target, LivingEntity entity) { return entity != player && entity != target; }
	/**
	 * Keeps non-player entities only.
	 */
	private static boolean isNotPlayer(LivingEntity entity) { return !(entity instanceof PlayerEntity); }

	/**
	 * Same bystander test restricted to players.
	 */
	private static boolean isOtherPlayerOrTarget(PlayerEntity player, LivingEntity target, PlayerEntity entity) { return entity != player && entity != target; }

}
