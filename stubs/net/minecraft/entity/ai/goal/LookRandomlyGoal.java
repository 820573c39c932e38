// Stand-in for Minecraft's LookRandomlyGoal: it never starts here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    protected final MobEntity field_75258_a;

    public LookRandomlyGoal(MobEntity mob) {
        this.field_75258_a = mob;
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
