// Stand-in for Minecraft's item placing a floor block, or its wall form against a wall.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

public class WallOrFloorItem extends BlockItem {
    protected final Block field_195947_b;

    public WallOrFloorItem(Block floor, Block wall, Properties properties) {
        super(floor, properties);
        this.field_195947_b = wall;
    }

    @Override
    protected BlockState func_195945_b(BlockItemUseContext context) {
        // Clicked face only, while Minecraft tries look directions and checks positions.
        BlockState wall = context.func_196000_l().func_176740_k().func_176722_c() ? field_195947_b.func_196258_a(context) : null;
        return wall != null ? wall : super.func_195945_b(context);
    }
}
