/*
 * Gives scorpion entities one shared geo model and animation file. The texture is chosen per
 * entity from the name it reports, so variants differ only in texture.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.animal.ScorpionEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ScorpionModel<T extends ScorpionEntity> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T object) {
        return new ResourceLocation("lotr", "geo/scorpion.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        // The entity's texture name must be a full path relative to the lotr namespace.
        return new ResourceLocation("lotr", object.getTextureName());
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return new ResourceLocation("lotr", "animations/scorpion.animation.json");
    }
}
