package lotr.common.skill.hunting;

import java.util.HashMap;
import java.util.Map;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Hunting perk dispatched when the player is attacked.
 */
public class UncatchablePerk extends SpecialityPerk implements IPassivePerk  {
	/**
	 * Shared static map keyed by entity; nothing in this class reads or writes it.
	 */
	public static final Map<LivingEntity, Integer> EVADED_CREATURES = new HashMap<>();
	public UncatchablePerk(String name, int prevID, int cost, int id) {
		super(name, prevID, cost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_BEING_ATTACKED;
	}

	/**
	 * Performs no action on the attacked event.
	 */
	@Override
	public void apply(Event event, PlayerEntity player) {
	}
}
