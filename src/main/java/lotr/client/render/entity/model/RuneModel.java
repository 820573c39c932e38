/*
 * Points rune entities at one shared geo model and animation file. The texture path comes from
 * each entity's rune type, so runes differ only in texture.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.item.MagicRuneEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RuneModel<T extends MagicRuneEntity> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T object) {
        return new ResourceLocation("lotr", "geo/rune.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        // The rune type's texture value is used as a path inside the lotr namespace.
        return new ResourceLocation("lotr", object.getRuneType().texture);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return new ResourceLocation("lotr", "animations/rune.animation.json");
    }
}
