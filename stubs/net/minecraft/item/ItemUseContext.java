// Stand-in for Minecraft's context of using an item on a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final World world;
    private final PlayerEntity player;
    private final Hand hand;
    private final ItemStack stack;
    private final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), hit);
    }

    protected ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public BlockPos func_195995_a() {
        return hit.func_216350_a();
    }

    public Direction func_196000_l() {
        return hit.func_216354_b();
    }

    public World func_195991_k() {
        return world;
    }

    public PlayerEntity func_195999_j() {
        return player;
    }

    public Hand func_221531_n() {
        return hand;
    }

    public ItemStack func_195996_i() {
        return stack;
    }

    public Direction func_195992_f() {
        return player == null ? Direction.NORTH : Direction.func_176733_a(player.field_70177_z);
    }

    protected BlockRayTraceResult hit() {
        return hit;
    }
}
