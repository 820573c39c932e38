// Stand-in for Minecraft's RestrictSunGoal: it never starts here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class RestrictSunGoal extends Goal {
    public RestrictSunGoal(CreatureEntity mob) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
