// Stand-in for Minecraft's entity predicates.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates {
    /** Not a spectator or creative player. */
    public static final Predicate<Entity> field_233583_f_ = e -> !(e instanceof PlayerEntity) || !((PlayerEntity) e).func_184812_l_() && !e.func_175149_v();
}
