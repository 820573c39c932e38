package lotr.client.render.entity.model;

import lotr.common.entity.npc.TrollEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * One geometry and animation for all trolls; each kind (troll, olog-hai, Angmar troll) wears the
 * texture named after its entity type, in the trolls' folder.
 */
public class TrollModel<T extends TrollEntity> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T object) {
        return new ResourceLocation("lotr", "geo/troll.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        // The file takes the type's registry path and drops its namespace. A type "lotr:x" reads
        // "textures/entity/troll/x.png", so each new type needs that file.
        return new ResourceLocation("lotr", "textures/entity/troll/" + object.func_200600_R().getRegistryName().func_110623_a() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return new ResourceLocation("lotr", "animations/troll.animation.json");
    }
}
