/*
 * Decides head hits against a box-shaped region given in coordinates relative to the target's
 * facing and size. The hit point is split into sideways and forward offsets by rotating it with
 * the yaw from field_70761_aq and scaling by half the entity width. Its height is measured from
 * the bounding box bottom as a fraction of entity height. A hit counts only when all three values
 * fall inside their ranges, each widened by a tolerance derived from mod.
 */
package lotr.common.util.anatomy;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public final class BoxHeadProfile implements HeadProfile {
    private final double minSide;
    private final double maxSide;
    private final double minY;
    private final double maxY;
    private final double minForward;
    private final double maxForward;

    public BoxHeadProfile(double minSide, double maxSide, double minY, double maxY, double minForward,
            double maxForward) {
        this.minSide = minSide;
        this.maxSide = maxSide;
        this.minY = minY;
        this.maxY = maxY;
        this.minForward = minForward;
        this.maxForward = maxForward;
    }

    @Override
    public boolean isHeadHit(LivingEntity target, Vector3d hit, float mod) {
        AxisAlignedBB box = target.func_174813_aQ();
        // The 0.001 floors keep the divisions below finite for zero-sized entities.
        double halfWidth = Math.max(target.func_213311_cf() * 0.5D, 0.001D);
        double height = Math.max(target.func_213302_cg(), 0.001D);
        double dx = hit.field_72450_a - target.func_226277_ct_();
        double dz = hit.field_72449_c - target.func_226281_cx_();
        double yaw = Math.toRadians(target.field_70761_aq);
        double forwardX = -Math.sin(yaw);
        double forwardZ = Math.cos(yaw);
        double rightX = Math.cos(yaw);
        double rightZ = Math.sin(yaw);
        // Scaling by halfWidth puts -1 and 1 on the edges of the entity's width. For example, at
        // yaw 0 the right axis is (1, 0) in (dx, dz), so with width 0.6 a point with dx 0.3 gives
        // side 1.
        double side = (dx * rightX + dz * rightZ) / halfWidth;
        double forward = (dx * forwardX + dz * forwardZ) / halfWidth;
        double localY = (hit.field_72448_b - box.field_72338_b) / height;
        // mod is a world-space margin converted into each axis's normalized units, and a negative
        // mod counts as 0. With width 0.6 and mod 0.15, hTolerance is 0.5, so a side range of
        // [-0.5, 0.5] accepts [-1, 1].
        double hTolerance = Math.max(0.0D, mod) / halfWidth;
        double vTolerance = Math.max(0.0D, mod) / height;

        return side >= this.minSide - hTolerance && side <= this.maxSide + hTolerance
                && localY >= this.minY - vTolerance && localY <= this.maxY + vTolerance
                && forward >= this.minForward - hTolerance && forward <= this.maxForward + hTolerance;
    }
}
