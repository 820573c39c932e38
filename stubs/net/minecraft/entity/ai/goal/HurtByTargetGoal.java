// Stand-in for Minecraft's goal of targeting whatever hurt the mob (no AI runs here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends Goal {
    public HurtByTargetGoal(CreatureEntity mob, Class<?>... excluded) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
