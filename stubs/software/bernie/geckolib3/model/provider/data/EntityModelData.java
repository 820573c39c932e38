// Stand-in for GeckoLib's entity data handed to a model with its animation event.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public float headPitch;
    public float netHeadYaw;
}
