// Stand-in for Minecraft's block shape: its boxes.
package net.minecraft.util.math.shapes;

import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) {
        this.boxes = boxes;
    }

    public List<AxisAlignedBB> func_197756_d() {
        return boxes;
    }

    public boolean func_197766_b() {
        return boxes.isEmpty();
    }

    /** withOffset */
    public VoxelShape func_197751_a(double x, double y, double z) {
        List<AxisAlignedBB> moved = new java.util.ArrayList<>();
        for (AxisAlignedBB b : boxes) moved.add(b.func_72317_d(x, y, z));
        return new VoxelShape(moved);
    }
}
