// Stand-in for Minecraft's structure piece: its box and facing; it places itself inside a given box.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.Direction;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;

public abstract class StructurePiece {
    protected MutableBoundingBox field_74887_e;
    private Direction facing;

    protected StructurePiece(MutableBoundingBox box) {
        this.field_74887_e = box;
    }

    public MutableBoundingBox func_74874_b() {
        return field_74887_e;
    }

    /** offset */
    public void func_181138_a(int x, int y, int z) {
        field_74887_e.func_78886_a(x, y, z);
    }

    /** setCoordBaseMode */
    public void func_186164_a(Direction facing) {
        this.facing = facing;
    }

    /** Places the part of this piece that lies inside the box. */
    public abstract void place(ISeedReader world, MutableBoundingBox box);
}
