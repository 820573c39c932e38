// Stand-in for Minecraft's PanicGoal (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class PanicGoal extends Goal {
    protected final net.minecraft.entity.CreatureEntity field_75267_a;

    public PanicGoal(net.minecraft.entity.CreatureEntity mob, double speed) {
        this.field_75267_a = mob;
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
