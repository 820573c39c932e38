// Stand-in for Forge's event posted before lightning strikes an entity; cancelling spares it.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;

public class EntityStruckByLightningEvent extends EntityEvent {
    private final LightningBoltEntity lightning;

    public EntityStruckByLightningEvent(Entity entity, LightningBoltEntity lightning) {
        super(entity);
        this.lightning = lightning;
    }

    public LightningBoltEntity getLightning() {
        return lightning;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
