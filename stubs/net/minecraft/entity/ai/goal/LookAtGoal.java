// Stand-in for Minecraft's goal of looking at nearby entities of a type: it never starts here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    protected final MobEntity field_75332_b;

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> watched, float distance, float chance) {
        this.field_75332_b = mob;
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
