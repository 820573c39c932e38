/*
 * Tests whether a given hit point on a target lands on its head.
 */
package lotr.common.util.anatomy;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public interface HeadProfile {
    boolean isHeadHit(LivingEntity target, Vector3d hit, float mod);
}
