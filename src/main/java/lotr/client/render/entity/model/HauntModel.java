/*
 * Supplies the geo model, the per-entity texture and the animation file for the haunt entity.
 * After the stock animation pass, it overrides bone rotations according to the entity's state.
 * While awake, the head bone follows the look pitch and yaw. Otherwise the whole model gets a
 * fixed yaw taken from a hash, so each entity keeps its own facing.
 */
package lotr.client.render.entity.model;

import lotr.common.entity.npc.DeadMarchHauntEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class HauntModel extends AnimatedGeoModel<DeadMarchHauntEntity> {
    @Override
    public ResourceLocation getModelLocation(DeadMarchHauntEntity object) {
        return new ResourceLocation("lotr", "geo/dead_marshes_haunt.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DeadMarchHauntEntity object) {
        return new ResourceLocation("lotr", "textures/entity/haunt/" + object.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DeadMarchHauntEntity animatable) {
        return new ResourceLocation("lotr", "animations/haunt.animation.json");
    }

    @Override
    public void setCustomAnimations(DeadMarchHauntEntity animatable, int instanceId, AnimationEvent animationEvent) {
        super.setCustomAnimations(animatable, instanceId, animationEvent);
        if (animatable.isAwake()) {
            IBone head = this.getAnimationProcessor().getBone("head");
            // Takes the first EntityModelData entry, so the event must carry at least one. The
            // call throws otherwise.
            EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);
            if (head != null) {
                // Pitch and yaw arrive in degrees and are converted to radians for the bone.
                head.setRotationX(extraData.headPitch * ((float) Math.PI / 180F));
                head.setRotationY(extraData.netHeadYaw * ((float) Math.PI / 180F));
            }
        } else {
            IBone all = this.getAnimationProcessor().getBone("all");
            if (all != null) {
                // The hash is widened to long and reduced modulo 360, giving -359..359 degrees,
                // since Java's remainder keeps the sign. For example, a hash of -725 gives -5
                // degrees.
                all.setRotationY(
                        ((float) (((long) animatable.func_110124_au().hashCode()) % 360)) * ((float) Math.PI / 180F));
            }
        }
    }
}
