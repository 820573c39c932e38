// Stand-in for Minecraft's chest: a 27-slot container that a right-click opens.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ChestBlock extends Block {
    public ChestBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new ChestTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Unlike Minecraft, this stub opens the single chest's own inventory, with no double-chest
        // merging, no check for a blocked lid and no statistic.
        if (!world.field_72995_K && world.func_175625_s(pos) instanceof ChestTileEntity chest) player.func_213829_a(chest);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
