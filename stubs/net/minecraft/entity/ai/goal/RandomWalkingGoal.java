// Stand-in for Minecraft's random walking goal: now and then the mob walks to a random spot within 10 blocks (nothing blocks the way here).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    protected double field_75455_b;
    protected double field_75456_c;
    protected double field_75453_d;
    protected int field_179481_f;
    protected boolean field_179482_g;
    private final double speed;

    public RandomWalkingGoal(CreatureEntity mob, double speed, int chance) {
        this.field_75457_a = mob;
        this.speed = speed;
        this.field_179481_f = chance;
        func_220684_a(EnumSet.of(Flag.MOVE));
    }

    /** Starts, unless ridden, on a one-in-chance roll while the mob is not idle long, with a spot to walk to. */
    @Override
    public boolean func_75250_a() {
        if (field_75457_a.func_184207_aI()) return false;
        if (!field_179482_g && (field_75457_a.func_70654_ax() >= 100 || field_75457_a.func_70681_au().nextInt(field_179481_f) != 0)) return false;
        Vector3d pos = func_190864_f();
        if (pos == null) return false;
        field_75455_b = pos.field_72450_a;
        field_75456_c = pos.field_72448_b;
        field_75453_d = pos.field_72449_c;
        field_179482_g = false;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75457_a.func_70661_as().func_75500_f() && !field_75457_a.func_184207_aI();
    }

    @Override
    public void func_75249_e() {
        field_75457_a.func_70661_as().moveTo(field_75455_b, field_75456_c, field_75453_d, speed);
    }

    @Override
    public void func_75251_c() {
        field_75457_a.func_70661_as().func_75499_g();
    }

    /** getPosition: a random spot within 10 blocks across, at the mob's height. */
    protected Vector3d func_190864_f() {
        java.util.Random rand = field_75457_a.func_70681_au();
        // Never null here; Minecraft's search can find no spot and give null.
        return new Vector3d(field_75457_a.func_226277_ct_() + rand.nextInt(21) - 10, field_75457_a.func_226278_cu_(), field_75457_a.func_226281_cx_() + rand.nextInt(21) - 10);
    }
}
