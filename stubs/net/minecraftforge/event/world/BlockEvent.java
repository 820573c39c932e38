// Stand-in for Forge's block events.
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final IWorld world;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(IWorld world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public IWorld getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    /** A player is about to break the block. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        /**
         * Has no experience drop; Forge's BreakEvent also carries the experience to drop,
         * changeable through setExpToDrop.
         */
        private final PlayerEntity player;

        public BreakEvent(IWorld world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }
    }

    /** An entity placed a block. */
    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        /**
         * Built from the placed state alone; Forge's EntityPlaceEvent also takes a block snapshot
         * and the state placed against.
         */
        public EntityPlaceEvent(IWorld world, BlockPos pos, BlockState placed, Entity entity) {
            super(world, pos, placed);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    /** An entity falling on farmland is about to trample it. */
    @Cancelable
    public static class FarmlandTrampleEvent extends BlockEvent {
        private final Entity entity;
        private final float fallDistance;

        public FarmlandTrampleEvent(IWorld world, BlockPos pos, BlockState state, float fallDistance, Entity entity) {
            super(world, pos, state);
            this.entity = entity;
            this.fallDistance = fallDistance;
        }

        public Entity getEntity() {
            return entity;
        }

        public float getFallDistance() {
            return fallDistance;
        }
    }
}
