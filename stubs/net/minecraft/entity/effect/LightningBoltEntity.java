// Stand-in for Minecraft's lightning bolt: its strike counters, whether it only shows, and who called it.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class LightningBoltEntity extends Entity {
    public int field_70262_b = 2;
    public long field_70264_a;
    public int field_70263_c;
    public boolean field_184529_d;
    public ServerPlayerEntity field_204810_e;

    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world) {
        super(type, world);
    }

    /** spawnFire */
    public void func_195053_a(int extraIgnitions) {
    }
}
