// Stand-in for Forge's player interaction events.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event.Result;

public class PlayerInteractEvent extends PlayerEvent {
    private final Hand hand;

    private final BlockPos pos;

    public PlayerInteractEvent(PlayerEntity player, Hand hand) {
        this(player, hand, player.func_233580_cy_());
    }

    public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    public World getWorld() {
        return getPlayer().field_70170_p;
    }

    public Hand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return getPlayer().func_184586_b(hand);
    }

    /** A right-click on a specific spot of an entity, asked before the general one. */
    @Cancelable
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteractSpecific(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand, target.func_233580_cy_());
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    /** A right-click on a block, asked before the block or the held item acts. */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        private final Direction face;

        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
            super(player, hand, pos);
            this.face = face;
        }

        public Direction getFace() {
            return face;
        }

        private Result useBlock = Result.DEFAULT;

        public Result getUseBlock() {
            return useBlock;
        }

        /** DENY keeps the block's own use from running; the item may still act. */
        public void setUseBlock(Result useBlock) {
            this.useBlock = useBlock;
        }
    }

    /** A left-click on a block, asked before the player starts breaking it. */
    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(PlayerEntity player, BlockPos pos) {
            super(player, Hand.MAIN_HAND, pos);
        }
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            // getPos here is the player's position; in Forge, EntityInteract gives the target's
            // position.
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    /** A right-click with the held item in the air, asked before the item acts. */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(PlayerEntity player, Hand hand) {
            super(player, hand);
        }
    }
}
