// Stand-in for GeckoLib's model bone.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    String getName();

    void setRotationX(float value);

    void setRotationY(float value);
}
