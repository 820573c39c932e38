// Stand-in for GeckoLib's animation continue/stop answer.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
