// Stand-in for GeckoLib's animation controller: its predicate, run when the animatable is drawn, and the animation last set (nothing is played).
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder current;

    /**
     * transitionLength is ignored here, while GeckoLib blends between animations over that time.
     */
    public AnimationController(T animatable, String name, float transitionLength, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    /** process: the predicate picks the animation, given the animatable and the extra data. */
    public PlayState process(java.util.List<Object> extraData) {
        AnimationEvent<T> event = new AnimationEvent<>(animatable, this);
        event.getExtraData().addAll(extraData);
        return predicate.test(event);
    }

    public void setAnimation(AnimationBuilder builder) {
        current = builder;
    }

    public void markNeedsReload() {
        current = null;
    }

    public AnimationBuilder getCurrentAnimation() {
        return current;
    }

    public String getName() {
        return name;
    }

    public software.bernie.geckolib3.core.AnimationState getAnimationState() {
        return current == null ? software.bernie.geckolib3.core.AnimationState.Stopped : software.bernie.geckolib3.core.AnimationState.Running;
    }
}
