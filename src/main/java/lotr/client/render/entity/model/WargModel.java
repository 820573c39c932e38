/*
 * Gives Geckolib the shared warg geometry and animation, plus a texture named after the warg's
 * type.
 */
package lotr.client.render.entity.model;

import java.util.Locale;

import lotr.common.entity.npc.WargEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * One geometry and animation for all wargs; the texture is the warg's coat.
 */
public class WargModel<T extends WargEntity> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T object) {
        return new ResourceLocation("lotr", "geo/warg.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        // Uses the type's enum name lowercased in the root locale, so a constant WHITE gives
        // "white.png" whatever the system locale is; this avoids locale rules such as the Turkish
        // dotless i.
        return new ResourceLocation("lotr", "textures/entity/warg/" + object.getWargType().name().toLowerCase(Locale.ROOT) + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return new ResourceLocation("lotr", "animations/warg.animation.json");
    }
}
