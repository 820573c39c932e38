/*
 * Supplies GeckoLib with the geometry, texture and animation files for a flying ballista bolt,
 * choosing the texture from the bolt's projectile type.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.projectile.BallistaProjectileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BallistaProjectileModel extends AnimatedGeoModel<BallistaProjectileEntity> {
	
    @Override
    public ResourceLocation getModelLocation(BallistaProjectileEntity object) {
        return new ResourceLocation("lotr", "geo/ballista_bolt.geo.json");
    }
    
    @Override
    public ResourceLocation getTextureLocation(BallistaProjectileEntity object) {
    	// These are the same texture files the ballista model shows when loaded. Any type other
    	// than EXPLOSIVE or HEAVY, PIERCING included, gets the standard texture.
    	if (object.getProjType() == BallistaProjectileEntity.Type.EXPLOSIVE)
    	{
            return new ResourceLocation("lotr", "textures/entity/machine/ballista_loaded_explosive.png");
    	}
    	else if (object.getProjType() == BallistaProjectileEntity.Type.HEAVY)
    	{
            return new ResourceLocation("lotr", "textures/entity/machine/ballista_loaded_heavy.png");
    	}
        return new ResourceLocation("lotr", "textures/entity/machine/ballista_loaded_standard.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BallistaProjectileEntity animatable) {
        return new ResourceLocation("lotr", "animations/ballista_bolt.animation.json");
    }
    
}
