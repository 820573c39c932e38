// Stand-in for Minecraft's block mirrors.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** toRotation: how a facing turns under the mirror. */
    public Rotation func_185800_a(Direction facing) {
        Direction.Axis axis = facing.func_176740_k();
        boolean flips = (this == FRONT_BACK && axis == Direction.Axis.X) || (this == LEFT_RIGHT && axis == Direction.Axis.Z);
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
