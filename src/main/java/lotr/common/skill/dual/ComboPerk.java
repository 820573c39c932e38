package lotr.common.skill.dual;

import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Dual-weapon perk consulted when deciding whether the attacker's hit is critical.
 */
public class ComboPerk extends WeaponPerk implements IPassivePerk {

    /**
     * Shared static map keyed by a UUID, holding a second UUID and a count; it is a plain HashMap
     * with no synchronization.
     */
    public static final Map<UUID, Pair<UUID, Integer>> COUNTERS = new HashMap<>();

    public ComboPerk(String name, int previousPerkId, int expCost, int id) {
        super(Type.DUALS, name, previousPerkId, expCost, id);
    }

    @Override
    public PassiveEffectType getAffectionType() {
        return PassiveEffectType.CALCULATE_IS_CRIT_AS_ATTACKER;
    }

    @Override
    public void apply(Event event, PlayerEntity player) {
    }
}
