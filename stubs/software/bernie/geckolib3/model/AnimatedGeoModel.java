// Stand-in for GeckoLib's animated model: the locations of an object's geometry, texture and animations, and its bones.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    /**
     * Nothing here registers bones, so getBone gives null for any name; GeckoLib fills the
     * processor from the loaded geometry.
     */
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    @SuppressWarnings("rawtypes")
    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
    }

    public AnimationProcessor getAnimationProcessor() {
        return processor;
    }
}
