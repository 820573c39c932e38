// Stand-in for Minecraft's dismount helper: where an entity could stand at a spot.
package net.minecraft.util;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorldReader;

public class TransportationHelper {
    /** The spot, if the two blocks there are free and the one below is solid; otherwise null. */
    public static Vector3d func_242381_a(IWorldReader world, double x, double y, double z, LivingEntity entity, Pose pose) {
        BlockPos pos = new BlockPos(x, y, z);
        boolean free = world.func_180495_p(pos).isAir() && world.func_180495_p(pos.func_177984_a()).isAir();
        boolean ground = world.func_180495_p(pos.func_177977_b()).func_177230_c().getMaterial().func_76220_a();
        return free && ground ? new Vector3d(x, y, z) : null;
    }
}
