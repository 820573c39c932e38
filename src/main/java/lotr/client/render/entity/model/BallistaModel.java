/*
 * Supplies GeckoLib with the geometry, texture and animation files for the ballista entity, and
 * aims the model's rotation_point bone from the entity's head yaw and pitch. The texture depends
 * on whether the ballista is loaded and on its projectile type, so the loaded bolt shows on the
 * model. The manual aiming is applied after the base keyframe animation has run.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.item.BallistaEntity;
import lotr.common.entity.projectile.BallistaProjectileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BallistaModel extends AnimatedGeoModel<BallistaEntity> {

    @Override
    public ResourceLocation getModelLocation(BallistaEntity object) {
        return new ResourceLocation("lotr", "geo/ballista.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BallistaEntity object) {
        // Unloaded ballistas, and loaded ones whose type matches none of the three checks below,
        // fall through to the plain texture at the end.
        if (object.isLoaded())
        {
        	if (object.getProjectileType() == BallistaProjectileEntity.Type.PIERCING)
        	{
                return new ResourceLocation("lotr", "textures/entity/machine/ballista_loaded_standard.png");
        	}
        	else if (object.getProjectileType() == BallistaProjectileEntity.Type.HEAVY)
        	{
                return new ResourceLocation("lotr", "textures/entity/machine/ballista_loaded_heavy.png");
        	}
        	else if (object.getProjectileType() == BallistaProjectileEntity.Type.EXPLOSIVE)
        	{
                return new ResourceLocation("lotr", "textures/entity/machine/ballista_loaded_explosive.png");
        	}        	
        }
        return new ResourceLocation("lotr", "textures/entity/machine/ballista.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BallistaEntity animatable) {
        return new ResourceLocation("lotr", "animations/ballista.animation.json");
    }
    
    @Override
    public void setCustomAnimations(BallistaEntity animatable, int instanceId, AnimationEvent animationEvent) {
        // The file-driven animation runs first so that the manual rotations below are applied on
        // top of it.
        super.setCustomAnimations(animatable, instanceId, animationEvent);
        IBone base = this.getAnimationProcessor().getBone("rotation_point");

        EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);
        
        if (base != null) {
            // 0.017453292 is pi/180, converting degrees to radians, so a yaw of 90 degrees becomes
            // about 1.5708 radians. Yaw and pitch both go to the same bone, so the whole weapon
            // turns and tilts as one piece.
            base.setRotationY(extraData.netHeadYaw * 0.017453292F);
            base.setRotationX(extraData.headPitch * 0.017453292F);
        }
    }
    
}
