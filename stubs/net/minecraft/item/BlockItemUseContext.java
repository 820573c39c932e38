// Stand-in for Minecraft's context of placing a block: where it goes, next to the clicked face unless that block can be replaced.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos placePos;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.hit());
        BlockPos clicked = context.func_195995_a();
        this.placePos = context.func_195991_k().func_180495_p(clicked).func_196953_a(this) ? clicked : clicked.func_177972_a(context.func_196000_l());
    }

    @Override
    public BlockPos func_195995_a() {
        return placePos;
    }

    public boolean func_196011_b() {
        return func_195991_k().func_180495_p(placePos).func_196953_a(this);
    }

    /** The directions to try, nearest to the player's look first. */
    public Direction[] func_196009_e() {
        Direction facing = func_195992_f();
        // The facing and its turns come first, then up and down; Minecraft orders all six by the
        // player's look.
        return new Direction[] { facing, facing.func_176746_e(), facing.func_176735_f(), facing.func_176734_d(), Direction.UP, Direction.DOWN };
    }

    /** getNearestLookingDirection: the face nearest the player's look. */
    public Direction func_196010_d() {
        net.minecraft.util.math.vector.Vector3d look = func_195999_j().func_70040_Z();
        Direction best = Direction.NORTH;
        double bestDot = -Double.MAX_VALUE;
        for (Direction d : Direction.values()) {
            double dot = d.func_82601_c() * look.field_72450_a + d.func_96559_d() * look.field_72448_b + d.func_82599_e() * look.field_72449_c;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }
}
