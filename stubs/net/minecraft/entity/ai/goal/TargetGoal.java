// Stand-in for Minecraft's target goal: the mob keeps its attack target while it lives, stays within follow range and may be attacked.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.EntityPredicates;

public abstract class TargetGoal extends Goal {
    protected final MobEntity mob;
    protected LivingEntity target;

    protected TargetGoal(MobEntity mob) {
        this.mob = mob;
        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    /** The mob's follow range. */
    protected double followRange() {
        return mob.func_233637_b_(Attributes.field_233819_b_);
    }

    /** isSuitableTarget: a living target other than the mob, of a type it may attack, within its home area, not a creative or spectating player. */
    protected boolean func_220777_a(LivingEntity target, EntityPredicate predicate) {
        return target != null && target != mob && target.func_70089_S() && mob.func_213358_a(target.func_200600_R())
                && EntityPredicates.field_233583_f_.test(target) && mob.func_213389_a(target.func_233580_cy_());
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity current = mob.func_70638_az() != null ? mob.func_70638_az() : target;
        // No team or lost-sight checks here; Minecraft drops a teammate or a target unseen too
        // long.
        if (current == null || !current.func_70089_S() || !EntityPredicates.field_233583_f_.test(current)) return false;
        if (mob.func_70068_e(current) > followRange() * followRange()) return false;
        mob.func_70624_b(current);
        return true;
    }

    @Override
    public void func_75249_e() {
        mob.func_70624_b(target);
    }

    @Override
    public void func_75251_c() {
        mob.func_70624_b(null);
        target = null;
    }
}
