// Stand-in for Minecraft's path navigator: a path is a straight line to the block of its end (nothing blocks the way here), and each tick the mob walks along it at its speed.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class PathNavigator {
    protected final MobEntity mob;
    private boolean canSwim;

    public PathNavigator(MobEntity mob) {
        this.mob = mob;
    }

    public void func_212239_d(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public boolean func_212238_t() {
        return canSwim;
    }

    private Path path;
    private double speed;

    /** setPath */
    public boolean func_75484_a(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    /** A path straight to the block. */
    public Path pathTo(BlockPos pos, int accuracy) {
        // Always a one-point path, never null; Minecraft's search can fail and return null.
        return new Path(java.util.List.of(new PathPoint(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
    }

    /** getPathToEntity: straight to the block the entity stands in. */
    public Path func_75494_a(net.minecraft.entity.Entity target, int accuracy) {
        return pathTo(target.func_233580_cy_(), accuracy);
    }

    public boolean func_75497_a(net.minecraft.entity.Entity target, double speed) {
        return func_75484_a(func_75494_a(target, 1), speed);
    }

    /** Walks to the spot at the speed. */
    public boolean moveTo(double x, double y, double z, double speed) {
        return func_75484_a(pathTo(new BlockPos(x, y, z), 1), speed);
    }

    /** setSpeed: the speed of the path followed. */
    public void func_220970_c(double speed) {
        this.speed = speed;
    }

    public void func_75499_g() {
        path = null;
    }

    public boolean func_75500_f() {
        return path == null;
    }

    public Path func_75505_d() {
        return path;
    }

    /** Each tick the mob walks toward the middle of the path's end block by its movement speed times the path's speed; there the path is done. */
    public void tick() {
        if (path == null) return;
        PathPoint end = path.func_75870_c();
        double dx = end.field_75839_a + 0.5D - mob.func_226277_ct_(), dz = end.field_75838_c + 0.5D - mob.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz), step = mob.func_233637_b_(Attributes.field_233821_d_) * speed;
        if (dist <= step) {
            // Moves only in x and z; Minecraft steers the mob's move controller toward each path
            // point.
            mob.func_213315_a(net.minecraft.entity.MoverType.SELF, new Vector3d(dx, 0.0D, dz));
            path = null;
        } else {
            mob.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            mob.func_213315_a(net.minecraft.entity.MoverType.SELF, new Vector3d(dx / dist * step, 0.0D, dz / dist * step));
        }
    }
}
