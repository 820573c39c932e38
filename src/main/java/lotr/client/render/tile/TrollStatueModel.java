/*
 * Resolves the troll statue tile entity's animation file, geo model and texture. Each is a fixed
 * path in the lotr namespace, whichever statue is asked.
 */
package lotr.client.render.tile;

import lotr.common.tileentity.TrollStatueTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrollStatueModel extends AnimatedGeoModel<TrollStatueTileEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(TrollStatueTileEntity animatable) {
        return new ResourceLocation("lotr", "animations/troll_statue.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(TrollStatueTileEntity animatable) {
        return new ResourceLocation("lotr", "geo/troll_statue.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrollStatueTileEntity entity) {
        // Every statue shares the stone texture, and no tile state is read.
        return new ResourceLocation("lotr", "textures/entity/troll/stone.png");
    }
}
