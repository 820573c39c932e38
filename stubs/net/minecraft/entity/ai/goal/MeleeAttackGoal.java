// Stand-in for Minecraft's melee attack goal (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(CreatureEntity mob, double speed, boolean useLongMemory) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
