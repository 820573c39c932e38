/*
 * Gives GeckoLib the model, texture and animation file paths for an armor item, all in the "lotr"
 * namespace.
 */
package lotr.client.render.armor.model;

import lotr.common.item.LOTRGeckoArmorItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LOTRGeckoArmorModel extends AnimatedGeoModel<LOTRGeckoArmorItem> {
	@Override
	public ResourceLocation getModelLocation(LOTRGeckoArmorItem armorItem) {
        // For example, a gecko resources name of "x" resolves to lotr:geo/x.geo.json.
        return new ResourceLocation("lotr", "geo/" + armorItem.getGeckoResourcesName() + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(LOTRGeckoArmorItem armorItem) {
		// The texture is keyed by getResourcesName rather than getGeckoResourcesName, so the two
		// names may differ.
		return new ResourceLocation("lotr", "textures/models/armor/" + armorItem.getResourcesName() + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(LOTRGeckoArmorItem armorItem) {
		return new ResourceLocation("lotr", "animations/" + armorItem.getGeckoResourcesName() + ".animation.json");
	}
}
