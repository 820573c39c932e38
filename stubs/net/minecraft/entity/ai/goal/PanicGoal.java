// Stand-in for Minecraft's PanicGoal (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class PanicGoal extends Goal {
    public PanicGoal(net.minecraft.entity.CreatureEntity mob, double speed) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
