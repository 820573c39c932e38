// Stand-in for Minecraft's goal of fleeing entities of a type: it never starts here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public AvoidEntityGoal(CreatureEntity mob, Class<T> avoided, float distance, double walkSpeed, double sprintSpeed) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
