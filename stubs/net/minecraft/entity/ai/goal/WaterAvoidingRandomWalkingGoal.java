// Stand-in for Minecraft's WaterAvoidingRandomWalkingGoal (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    public WaterAvoidingRandomWalkingGoal(net.minecraft.entity.CreatureEntity mob, double speed) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
