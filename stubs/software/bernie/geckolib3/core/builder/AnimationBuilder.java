// Stand-in for GeckoLib's animation sequence: the animation names and loop kinds in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<String> animations = new ArrayList<>();
    /** The last animation added. */
    public String animationName;

    public AnimationBuilder addAnimation(String name, ILoopType loop) {
        animations.add(name);
        animationName = name;
        return this;
    }

    public List<String> getAnimations() {
        return animations;
    }
}
