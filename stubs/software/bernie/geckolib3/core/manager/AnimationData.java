// Stand-in for GeckoLib's set of an object's animation controllers.
package software.bernie.geckolib3.core.manager;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    private final List<AnimationController<?>> controllers = new ArrayList<>();

    public void addAnimationController(AnimationController<?> controller) {
        // Kept in a list here; GeckoLib keys controllers by name.
        controllers.add(controller);
    }

    public List<AnimationController<?>> getAnimationControllers() {
        return controllers;
    }
}
