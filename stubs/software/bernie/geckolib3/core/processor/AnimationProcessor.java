// Stand-in for GeckoLib's animation processor: the model's bones by name.
package software.bernie.geckolib3.core.processor;

import java.util.HashMap;
import java.util.Map;

public class AnimationProcessor {
    private final Map<String, IBone> bones = new HashMap<>();

    public void registerModelRenderer(IBone bone) {
        bones.put(bone.getName(), bone);
    }

    public IBone getBone(String name) {
        return bones.get(name);
    }
}
