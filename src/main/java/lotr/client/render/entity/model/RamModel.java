/*
 * Maps every ram entity to the same fixed geo model, texture and animation file under the lotr
 * namespace. The entity argument is never read, so all rams share one appearance and one set of
 * animations.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.item.RamEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RamModel extends AnimatedGeoModel<RamEntity> {
    @Override
    public ResourceLocation getModelLocation(RamEntity object) {
        return new ResourceLocation("lotr", "geo/ram.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RamEntity object) {
        return new ResourceLocation("lotr", "textures/entity/machine/ram.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RamEntity animatable) {
        return new ResourceLocation("lotr", "animations/ram.animation.json");
    }
}
