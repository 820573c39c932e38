/*
 * Points Geckolib at the barrow wight's geometry, animation and texture files; only the texture
 * varies from one entity to another.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.npc.BarrowWightEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Geckolib model of the barrow wight; its texture follows the wight's synced variant.
 */
public class BarrowWightModel extends AnimatedGeoModel<BarrowWightEntity> {
	@Override
	public ResourceLocation getModelLocation(BarrowWightEntity object) {
		return new ResourceLocation("lotr", "geo/barrow_wight.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BarrowWightEntity object) {
		// Built fresh on each call from getTexture(), so a changed value shows on the next lookup.
		// The value must name a PNG in the barrow_wight folder, without its extension.
		return new ResourceLocation("lotr", "textures/entity/barrow_wight/" + object.getTexture() + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BarrowWightEntity animatable) {
		return new ResourceLocation("lotr", "animations/barrow_wight.animation.json");
	}
}
