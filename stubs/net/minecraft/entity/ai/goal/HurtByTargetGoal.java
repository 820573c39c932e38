// Stand-in for Minecraft's goal of targeting whatever hurt the mob: each new hurt by a suitable attacker makes it the target.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends TargetGoal {
    protected final CreatureEntity field_75299_d;
    private final Class<?>[] excluded;
    private int revengeTimerOld;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... excluded) {
        super(mob);
        this.field_75299_d = mob;
        this.excluded = excluded;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        if (field_75299_d.getRevengeTimer() == revengeTimerOld || attacker == null) return false;
        for (Class<?> c : excluded) if (c.isInstance(attacker)) return false;
        return func_220777_a(attacker, null);
    }

    @Override
    public void func_75249_e() {
        target = field_75299_d.func_70643_av();
        revengeTimerOld = field_75299_d.getRevengeTimer();
        super.func_75249_e();
    }
}
