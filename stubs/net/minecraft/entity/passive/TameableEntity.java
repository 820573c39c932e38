// Stand-in for Minecraft's tameable animal: tamed state and owner.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class TameableEntity extends CreatureEntity {
    private boolean tamed;
    private UUID owner;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }

    public boolean func_70909_n() {
        return tamed;
    }

    /**
     * Unlike Minecraft, setting the flag does not also set up the tamed-mob AI.
     */
    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }

    public UUID func_184753_b() {
        return owner;
    }

    public void func_184754_b(UUID owner) {
        this.owner = owner;
    }
}
