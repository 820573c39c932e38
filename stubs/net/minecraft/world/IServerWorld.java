// Stand-in for Minecraft's server world interface.
package net.minecraft.world;

import net.minecraft.world.server.ServerWorld;

public interface IServerWorld extends IWorld {
    ServerWorld func_201672_e();
}
