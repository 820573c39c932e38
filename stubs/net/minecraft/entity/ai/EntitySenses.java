// Stand-in for Minecraft's entity senses: whether the mob sees another entity.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
    private final MobEntity mob;

    public EntitySenses(MobEntity mob) {
        this.mob = mob;
    }

    public boolean func_75522_a(Entity other) {
        // This is not cached per tick, unlike the game.
        return mob.func_70685_l(other);
    }
}
