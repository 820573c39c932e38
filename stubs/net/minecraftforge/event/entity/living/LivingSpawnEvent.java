// Stand-in for Forge's spawn events.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.IWorld;

public class LivingSpawnEvent extends LivingEvent {
    private final IWorld world;

    public LivingSpawnEvent(MobEntity entity, IWorld world) {
        super(entity);
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Asked before a mob spawns naturally; a DENY result stops it. */
    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(MobEntity entity, IWorld world) {
            super(entity, world);
        }
    }
}
