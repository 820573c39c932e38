// Stand-in for Minecraft's melee attack goal: the mob walks to its target and hits it when in reach, once every 20 ticks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity attacker;
    private final double speed;
    private final boolean longMemory;
    private long lastCheckTime = -20L;
    private int attackCooldown;

    public MeleeAttackGoal(CreatureEntity mob, double speed, boolean useLongMemory) {
        this.attacker = mob;
        this.speed = speed;
        this.longMemory = useLongMemory;
        func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** Starts at most once every 20 ticks, with a living target to walk to. */
    @Override
    public boolean func_75250_a() {
        long time = attacker.field_70170_p.func_82737_E();
        if (time - lastCheckTime < 20L) return false;
        lastCheckTime = time;
        LivingEntity target = attacker.func_70638_az();
        // No path is needed here; Minecraft needs one or the target in reach.
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = attacker.func_70638_az();
        return target != null && target.func_70089_S() && (longMemory || !attacker.func_70661_as().func_75500_f() || reachSq(target) >= attacker.func_70068_e(target));
    }

    @Override
    public void func_75249_e() {
        attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speed);
        attacker.func_213395_q(true);
        attackCooldown = 0;
    }

    @Override
    public void func_75251_c() {
        attacker.func_213395_q(false);
        attacker.func_70661_as().func_75499_g();
    }

    /** Looks at the target, keeps walking to where it is and hits it once in reach and cooled down. */
    @Override
    public void func_75246_d() {
        LivingEntity target = attacker.func_70638_az();
        if (target == null) return;
        attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double distSq = attacker.func_70068_e(target);
        // Repaths every tick out of reach; Minecraft waits several ticks between repaths.
        if (distSq > reachSq(target)) attacker.func_70661_as().func_75497_a(target, speed);
        attackCooldown = Math.max(attackCooldown - 1, 0);
        if (distSq <= reachSq(target) && attackCooldown <= 0) {
            attackCooldown = 20;
            attacker.func_184609_a(Hand.MAIN_HAND);
            attacker.func_70652_k(target);
        }
    }

    /** Twice the mob's width, squared, plus the target's width. */
    protected double reachSq(LivingEntity target) {
        return attacker.func_213311_cf() * 2.0F * attacker.func_213311_cf() * 2.0F + target.func_213311_cf();
    }
}
