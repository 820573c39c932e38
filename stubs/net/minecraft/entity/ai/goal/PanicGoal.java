// Stand-in for Minecraft's panic goal: a hurt or burning mob runs to a random spot within 5 blocks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public class PanicGoal extends Goal {
    protected final net.minecraft.entity.CreatureEntity field_75267_a;
    private final double speed;
    private double x, y, z;

    public PanicGoal(net.minecraft.entity.CreatureEntity mob, double speed) {
        this.field_75267_a = mob;
        this.speed = speed;
        func_220684_a(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75267_a.func_70643_av() == null && !field_75267_a.func_70027_ad()) return false;
        java.util.Random rand = field_75267_a.func_70681_au();
        // Unlike Minecraft, the spot keeps the mob's height, and a burning mob does not look for
        // water.
        x = field_75267_a.func_226277_ct_() + rand.nextInt(11) - 5;
        y = field_75267_a.func_226278_cu_();
        z = field_75267_a.func_226281_cx_() + rand.nextInt(11) - 5;
        return true;
    }

    @Override
    public void func_75249_e() {
        field_75267_a.func_70661_as().moveTo(x, y, z, speed);
    }

    @Override
    public boolean func_75253_b() {
        return !field_75267_a.func_70661_as().func_75500_f();
    }
}
