// Stand-in for Minecraft's entity model: the attack swing and the hooks that pose it for an entity.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** swingProgress */
    public float field_217112_c;

    protected EntityModel() {
        super(RenderType::func_228640_c_);
    }

    /** setRotationAngles */
    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** setLivingAnimations */
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }
}
