/*
 * Dual-wield perk that forces a critical hit on every third consecutive blow against the same
 * target. For each CriticalHitEvent where the weapon type applies, it updates a per-player entry
 * in COUNTERS holding the last target's id and a hit count kept modulo 3.
 */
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
import net.minecraftforge.event.entity.player.CriticalHitEvent;

public class ComboPerk extends WeaponPerk implements IPassivePerk {

    /**
     * Keyed by the attacker's UUID, with the value (target UUID, hits modulo 3). This one HashMap
     * is shared by all players, and nothing here removes its entries.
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
        // Every third blow in a row on the same target is critical.
        if (event instanceof CriticalHitEvent && getType().isApplicable(player)) {
            UUID target = ((CriticalHitEvent) event).getTarget().func_110124_au();
            Pair<UUID, Integer> counter = COUNTERS.get(player.func_110124_au());
            // Switching targets restarts the count at 1. On one target: no entry gives 1, then 2,
            // then 3, which stores 0 and forces a crit, and the next hit counts 1 again.
            int hits = counter != null && counter.getFirst().equals(target) ? counter.getSecond() + 1 : 1;
            COUNTERS.put(player.func_110124_au(), Pair.of(target, hits % 3));
            // ALLOW forces the crit on the third hit. On other hits the result is left as it was,
            // so normal crits can still happen.
            if (hits == 3) event.setResult(Event.Result.ALLOW);
        }
    }
}
