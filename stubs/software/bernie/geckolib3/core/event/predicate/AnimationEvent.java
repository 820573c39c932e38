// Stand-in for GeckoLib's animation event handed to a controller's predicate.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;

    public AnimationEvent(T animatable, AnimationController<T> controller) {
        this.animatable = animatable;
        this.controller = controller;
    }

    /**
     * Always false in this stub, unlike GeckoLib, which works it out from the limb swing amount it
     * is given.
     */
    public boolean isMoving() {
        return false;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    private final java.util.List<Object> extraData = new java.util.ArrayList<>();

    public java.util.List<Object> getExtraData() {
        return extraData;
    }

    public java.util.List<Object> getExtraDataOfType(Class<?> type) {
        return extraData.stream().filter(type::isInstance).collect(java.util.stream.Collectors.toList());
    }
}
