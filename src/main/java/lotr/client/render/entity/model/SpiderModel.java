package lotr.client.render.entity.model;

import lotr.common.entity.npc.GiantSpiderEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * One geometry and animation for all giant spiders. getTextureName() gives the full path of the
 * spider type's texture, including .png.
 */
public class SpiderModel<T extends GiantSpiderEntity> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T object) {
        return new ResourceLocation("lotr", "geo/spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        // The spider supplies the whole path, extension included, so nothing is added here, unlike
        // for trolls and wargs.
        return new ResourceLocation("lotr", object.getTextureName());
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return new ResourceLocation("lotr", "animations/spider.animation.json");
    }
}
