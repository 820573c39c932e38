// Stand-in for Minecraft's nearest-target goal: now and then the mob takes the nearest living entity of the class that it sees within follow range as its target.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetClass;
    private final int chance;
    private final boolean checkSight;
    private final Predicate<LivingEntity> predicate;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this(mob, targetClass, 10, checkSight, false, null);
    }

    /**
     * nearbyOnly is ignored in this stub, unlike Minecraft, where it limits the goal to targets
     * the mob can reach by a short path.
     */
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int chance, boolean checkSight, boolean nearbyOnly, Predicate<LivingEntity> predicate) {
        super(mob);
        this.targetClass = targetClass;
        this.chance = chance;
        this.checkSight = checkSight;
        this.predicate = predicate;
    }

    @Override
    public boolean func_75250_a() {
        if (chance > 0 && mob.func_70681_au().nextInt(chance) != 0) return false;
        double range = followRange();
        target = mob.field_70170_p.func_175647_a(targetClass, mob.func_174813_aQ().func_186662_g(range), e -> mob.func_70068_e(e) <= range * range
                && func_220777_a(e, null) && (predicate == null || predicate.test(e)) && (!checkSight || mob.func_70635_at().func_75522_a(e)))
                .stream().min(Comparator.comparingDouble(mob::func_70068_e)).orElse(null);
        return target != null;
    }
}
