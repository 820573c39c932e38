// Stand-in for Minecraft's nearest-target goal (no AI runs here).
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int chance, boolean checkSight, boolean nearbyOnly, Predicate<LivingEntity> predicate) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
