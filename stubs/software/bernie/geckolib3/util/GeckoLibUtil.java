// Stand-in for GeckoLib's factory helper.
package software.bernie.geckolib3.util;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
    public static AnimationFactory createFactory(IAnimatable animatable) {
        return new AnimationFactory(animatable);
    }
}
