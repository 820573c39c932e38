// Stand-in for GeckoLib's animation controller state.
package software.bernie.geckolib3.core;

public enum AnimationState { Running, Transitioning, Stopped }
