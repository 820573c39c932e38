// Stand-in for Minecraft's combat tracker: the damage an entity took, in order.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity entity;
    private final List<DamageSource> sources = new ArrayList<>();

    public CombatTracker(LivingEntity entity) {
        this.entity = entity;
    }

    /** trackDamage */
    public void func_94547_a(DamageSource source, float health, float damage) {
        sources.add(source);
    }
}
