// Stand-in for Minecraft's goal of targeting whatever hurt the mob (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends Goal {
    protected final CreatureEntity field_75299_d;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... excluded) {
        this.field_75299_d = mob;
    }

    /** isSuitableTarget: a living target other than the mob itself. */
    protected boolean func_220777_a(net.minecraft.entity.LivingEntity target, net.minecraft.entity.EntityPredicate predicate) {
        return target != null && target != field_75299_d && target.func_70089_S();
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
