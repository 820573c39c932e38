// Stand-in for Minecraft's random walking goal: where to walk and how often (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    protected double field_75455_b;
    protected double field_75456_c;
    protected double field_75453_d;
    protected int field_179481_f;
    protected boolean field_179482_g;

    public RandomWalkingGoal(CreatureEntity mob, double speed, int chance) {
        this.field_75457_a = mob;
        this.field_179481_f = chance;
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }

    /** getPosition: somewhere to walk to; no pathfinding here, so nowhere. */
    protected Vector3d func_190864_f() {
        return null;
    }
}
