// Stand-in for Minecraft's monster: the test of natural spawning that a spot is dark enough.
package net.minecraft.entity.monster;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;

public abstract class MonsterEntity {
    /** The stand-in world has no light engine: a spot that sees the sky is lit by day (as the mob's daylight test counts it), any other is dark. */
    public static boolean func_223323_a(IServerWorld world, BlockPos pos, Random rand) {
        // rand unused; Minecraft's test rolls it.
        long time = world.func_201672_e().func_72820_D() % 24000L;
        return !((time < 12000L || time >= 23500L) && world.func_226660_f_(pos));
    }
}
