// Stand-in for Minecraft's scheduled block and fluid ticks; nothing is scheduled here.
package net.minecraft.world;

public interface ITickList {
    /**
     * Schedules nothing; Minecraft runs the tick after the delay.
     */
    default void func_205360_a(net.minecraft.util.math.BlockPos pos, Object target, int delay) {
    }
}
