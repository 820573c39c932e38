// Stand-in for Obfuscate's item render events: the entity holding the item and the matrix it is drawn with.
package com.mrcrayfish.obfuscate.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderItemEvent extends Event {
    private final LivingEntity entity;
    private final MatrixStack matrixStack;

    protected RenderItemEvent(LivingEntity entity, MatrixStack matrixStack) {
        this.entity = entity;
        this.matrixStack = matrixStack;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    /** An item drawn in an entity's hand. */
    public static class Held extends RenderItemEvent {
        public Held(LivingEntity entity, MatrixStack matrixStack) {
            super(entity, matrixStack);
        }
    }
}
