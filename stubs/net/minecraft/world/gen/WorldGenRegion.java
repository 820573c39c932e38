// Stand-in for Minecraft's world generation region: the blocks set in it; the rest is air.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;

public class WorldGenRegion implements ISeedReader {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    @Override
    public boolean func_201670_d() {
        return false;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.func_185334_h(), state);
        return true;
    }

    @Override
    public net.minecraft.fluid.FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    @Override
    public net.minecraft.tileentity.TileEntity func_175625_s(BlockPos pos) {
        return null;
    }

    /** getEntitiesWithinAABB: a region holds no entities here. */
    @Override
    public <T extends net.minecraft.entity.Entity> java.util.List<T> func_175647_a(Class<? extends T> type, net.minecraft.util.math.AxisAlignedBB box, java.util.function.Predicate<? super T> filter) {
        return java.util.List.of();
    }

    /** destroyBlock */
    @Override
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        // Ignores dropBlock and replaces air too; Minecraft's region drops the block's items when
        // dropBlock is set and returns false for air.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    public net.minecraft.world.ITickList func_205219_F_() {
        return new net.minecraft.world.ITickList() {
        };
    }

    @Override
    public boolean func_226660_f_(BlockPos pos) {
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            if (!func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).isAir()) return false;
        }
        return true;
    }

    @Override
    public int func_181545_F() {
        // Fixed here; Minecraft's region gives its world's sea level.
        return 63;
    }

    @Override
    public boolean func_226668_i_(net.minecraft.entity.Entity entity) {
        return true;
    }
}
