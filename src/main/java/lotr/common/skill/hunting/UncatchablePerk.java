package lotr.common.skill.hunting;

import java.util.HashMap;
import java.util.Map;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 * Hunting perk dispatched when the player is attacked.
 */
public class UncatchablePerk extends SpecialityPerk implements IPassivePerk  {
	/**
	 * Shared static map keyed by entity: the hunter sense effect starts an entry at 0 and apply counts
	 * the evaded attacks in it.
	 */
	public static final Map<LivingEntity, Integer> EVADED_CREATURES = new HashMap<>();
	public UncatchablePerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_BEING_ATTACKED;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {
		// Under hunter sense the player evades the first three attacks.
		Integer evaded = EVADED_CREATURES.get(player);
		if (event instanceof LivingAttackEvent && evaded != null && evaded < 3) {
			EVADED_CREATURES.put(player, evaded + 1);
			event.setCanceled(true);
		}
	}
}
