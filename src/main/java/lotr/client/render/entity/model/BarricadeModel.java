/*
 * Supplies GeckoLib with fixed geometry, texture and animation file locations for the barricade
 * entity. Every barricade gets the same three files whatever its state, and no bones are rotated
 * by hand.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.item.BarricadeEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BarricadeModel extends AnimatedGeoModel<BarricadeEntity> {

    @Override
    public ResourceLocation getModelLocation(BarricadeEntity object) {
        return new ResourceLocation("lotr", "geo/barricade.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BarricadeEntity object) {
    	return new ResourceLocation("lotr", "textures/entity/machine/barricade.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BarricadeEntity animatable) {
        return new ResourceLocation("lotr", "animations/barricade.animation.json");
    }
    
}
