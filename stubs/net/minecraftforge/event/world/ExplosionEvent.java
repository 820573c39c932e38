// Stand-in for Forge's explosion events.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
    private final World world;
    private final Explosion explosion;

    public ExplosionEvent(World world, Explosion explosion) {
        this.world = world;
        this.explosion = explosion;
    }

    public World getWorld() {
        return world;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    /** The blocks and entities the explosion will affect are known and may be changed. */
    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entities;

        public Detonate(World world, Explosion explosion, List<Entity> entities) {
            super(world, explosion);
            this.entities = entities;
        }

        /**
         * Only entities are exposed; Forge's Detonate also returns the explosion's blocks through
         * getAffectedBlocks.
         */
        public List<Entity> getAffectedEntities() {
            return entities;
        }
    }
}
