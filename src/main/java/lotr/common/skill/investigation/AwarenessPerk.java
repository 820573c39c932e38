package lotr.common.skill.investigation;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Perk consulted when the player, as defender, is checked for being crit.
 */
public class AwarenessPerk extends SpecialityPerk implements IPassivePerk {

	public AwarenessPerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.CALCULATE_IS_CRIT_AS_DEFENDER;
	}

	/**
	 * Performs no action on the event passed in.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
	}

	/**
	 * Static handler with an empty body; it changes nothing on the hurt event.
	 */
	@SubscribeEvent
	public static void onTakingDamage(LivingHurtEvent event) {
	}
	
}
