// Stand-in for Minecraft's world interface.
package net.minecraft.world;

public interface IWorld extends IWorldReader {
    boolean func_201670_d();

    <T extends net.minecraft.entity.Entity> java.util.List<T> func_175647_a(Class<? extends T> type, net.minecraft.util.math.AxisAlignedBB box, java.util.function.Predicate<? super T> filter);

    boolean func_175655_b(net.minecraft.util.math.BlockPos pos, boolean dropBlock);

    ITickList func_205219_F_();

    boolean func_226660_f_(net.minecraft.util.math.BlockPos pos);

    int func_181545_F();
}
