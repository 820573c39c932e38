/*
 * Counts a hit as a head hit when its height (field_72448_b) reaches within mod of
 * target.func_226280_cw_(); position is not checked horizontally.
 */
package lotr.common.util.anatomy;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public final class HumanoidHeadProfile implements HeadProfile {
    @Override
    public boolean isHeadHit(LivingEntity target, Vector3d hit, float mod) {
        return hit.field_72448_b >= target.func_226280_cw_() - mod;
    }
}
