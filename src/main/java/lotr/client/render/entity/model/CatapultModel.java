/*
 * Supplies GeckoLib with the geometry, texture and animation files for the catapult entity, and
 * turns two bones from the entity's head angles. The texture shows the loaded ammunition when the
 * catapult is loaded. Unlike the ballista, yaw and pitch go to separate bones: rotation_point
 * turns horizontally and pitchTracker tilts, so each bone takes one axis.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.item.CatapultEntity;
import lotr.common.entity.projectile.CatapultProjectileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class CatapultModel extends AnimatedGeoModel<CatapultEntity> {

    @Override
    public ResourceLocation getModelLocation(CatapultEntity object) {
        return new ResourceLocation("lotr", "geo/catapult.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CatapultEntity object) {
        // A loaded catapult whose type is outside these three checks uses the empty texture at the
        // end, as does an unloaded one.
        if (object.isLoaded())
        {
        	if (object.getProjectileType() == CatapultProjectileEntity.Type.BOULDER)
        	{
                return new ResourceLocation("lotr", "textures/entity/machine/catapult_loaded_stone.png");
        	}
        	else if (object.getProjectileType() == CatapultProjectileEntity.Type.IRON_BALL)
        	{
                return new ResourceLocation("lotr", "textures/entity/machine/catapult_loaded_iron.png");
        	}
        	else if (object.getProjectileType() == CatapultProjectileEntity.Type.FIRE_POT)
        	{
                return new ResourceLocation("lotr", "textures/entity/machine/catapult_loaded_fire.png");
        	}        	
        }
        return new ResourceLocation("lotr", "textures/entity/machine/catapult.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CatapultEntity animatable) {
        return new ResourceLocation("lotr", "animations/catapult.animation.json");
    }
    
    @Override
    public void setCustomAnimations(CatapultEntity animatable, int instanceId, AnimationEvent animationEvent) {
        // Keyframe animation from the file runs before the manual rotations, which then set each
        // bone's angle over it.
        super.setCustomAnimations(animatable, instanceId, animationEvent);
        IBone base = this.getAnimationProcessor().getBone("rotation_point");
        
        IBone pitchTracker = this.getAnimationProcessor().getBone("pitchTracker");

        EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);
        
        // Each bone is null-checked separately, so a geometry without one of them still gets the
        // other's rotation. Degrees times pi/180 gives radians, so a pitch of 30 degrees becomes
        // about 0.5236.
        if (base != null)
        {
            base.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
        
        if (pitchTracker != null)
        {
        	pitchTracker.setRotationX(extraData.headPitch * 0.017453292F);
        }
    }
    
}
