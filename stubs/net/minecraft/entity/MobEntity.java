// Stand-in for Minecraft's mob: it keeps an attack target.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        attackTarget = target;
    }
}
