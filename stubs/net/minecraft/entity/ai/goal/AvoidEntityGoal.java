// Stand-in for Minecraft's goal of fleeing entities of a type: with one it sees within its distance, the mob runs to a random spot within 16 blocks away from it, sprinting while it is within 7 blocks.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final CreatureEntity mob;
    private final Class<T> avoided;
    private final float distance;
    private final double walkSpeed, sprintSpeed;
    private T toAvoid;
    private Vector3d spot;

    public AvoidEntityGoal(CreatureEntity mob, Class<T> avoided, float distance, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoided = avoided;
        this.distance = distance;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        func_220684_a(EnumSet.of(Flag.MOVE));
    }

    /** Starts with the nearest one seen within the distance and a spot, tried ten times at random, farther from it than the mob is. */
    @Override
    public boolean func_75250_a() {
        toAvoid = mob.field_70170_p.func_175647_a(avoided, mob.func_174813_aQ().func_72314_b(distance, 3.0D, distance),
                e -> mob.func_70068_e(e) <= distance * distance && mob.func_70635_at().func_75522_a(e)).stream().min(Comparator.comparingDouble(mob::func_70068_e)).orElse(null);
        if (toAvoid == null) return false;
        Random rand = mob.func_70681_au();
        double awayX = mob.func_226277_ct_() - toAvoid.func_226277_ct_(), awayZ = mob.func_226281_cx_() - toAvoid.func_226281_cx_();
        for (int i = 0; i < 10; i++) {
            int dx = rand.nextInt(33) - 16, dz = rand.nextInt(33) - 16;
            // The spot keeps the mob's height and no path is checked, unlike Minecraft, which
            // needs a reachable path.
            spot = new Vector3d(mob.func_226277_ct_() + dx, mob.func_226278_cu_(), mob.func_226281_cx_() + dz);
            if (dx * awayX + dz * awayZ >= 0 && toAvoid.func_195048_a(spot) >= toAvoid.func_70068_e(mob)) return true;
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return !mob.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        mob.func_70661_as().moveTo(spot.field_72450_a, spot.field_72448_b, spot.field_72449_c, walkSpeed);
    }

    @Override
    public void func_75251_c() {
        toAvoid = null;
    }

    @Override
    public void func_75246_d() {
        mob.func_70661_as().func_220970_c(mob.func_70068_e(toAvoid) < 49.0D ? sprintSpeed : walkSpeed);
    }
}
