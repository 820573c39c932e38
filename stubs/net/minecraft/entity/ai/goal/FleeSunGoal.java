// Stand-in for Minecraft's FleeSunGoal: it never starts here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class FleeSunGoal extends Goal {
    public FleeSunGoal(CreatureEntity mob, double speed) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
