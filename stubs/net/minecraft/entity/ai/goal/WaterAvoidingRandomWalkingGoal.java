// Stand-in for Minecraft's water-avoiding random walking goal: random walking.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
    public WaterAvoidingRandomWalkingGoal(net.minecraft.entity.CreatureEntity mob, double speed) {
        this(mob, speed, 0.001F);
    }

    public WaterAvoidingRandomWalkingGoal(net.minecraft.entity.CreatureEntity mob, double speed, float probability) {
        // probability is ignored and water is not avoided here, unlike Minecraft.
        super(mob, speed, 120);
    }
}
