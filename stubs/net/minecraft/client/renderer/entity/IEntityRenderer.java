// Stand-in for Minecraft's interface of a renderer that its layers draw on: it gives them its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

public interface IEntityRenderer<T extends Entity, M extends EntityModel<T>> {
    /** getEntityModel */
    M func_217764_d();
}
