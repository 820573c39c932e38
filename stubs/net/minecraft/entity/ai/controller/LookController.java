// Stand-in for Minecraft's look controller: what the mob looks at.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    private final MobEntity mob;
    private Entity lookTarget;

    public LookController(MobEntity mob) {
        this.mob = mob;
    }

    /**
     * Speeds ignored here, unlike Minecraft.
     */
    public void func_75651_a(Entity target, float yawSpeed, float pitchSpeed) {
        lookTarget = target;
    }

    public Entity getLookTarget() {
        return lookTarget;
    }
}
