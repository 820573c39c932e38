// Stand-in for Minecraft's block item: using it places its block, which the bus may refuse.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        block.setItem(this);
    }

    public Block func_179223_d() {
        return block;
    }

    /** onItemUse */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        return func_195942_a(new BlockItemUseContext(context));
    }

    /** tryPlace */
    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b()) return ActionResultType.FAIL;
        BlockState state = func_195945_b(context);
        if (state == null || !state.func_196955_c(context.func_195991_k(), context.func_195995_a())) return ActionResultType.FAIL;
        if (!context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11)) return ActionResultType.FAIL;
        // Here the placement event is posted after the block is set, and a refusal only removes
        // the block; Forge posts it during the item's use and restores block snapshots.
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(context.func_195991_k(), context.func_195995_a(), state, context.func_195999_j()))) {
            context.func_195991_k().func_217377_a(context.func_195995_a(), false);
            return ActionResultType.FAIL;
        }
        // No place sound and no block-entity data from the item, unlike Minecraft.
        state.func_177230_c().func_180633_a(context.func_195991_k(), context.func_195995_a(), state, context.func_195999_j(), context.func_195996_i());
        if (context.func_195999_j() == null || !context.func_195999_j().func_184812_l_()) context.func_195996_i().func_190918_g(1);
        return ActionResultType.func_233537_a_(context.func_195991_k().field_72995_K);
    }

    /** getStateForPlacement */
    protected BlockState func_195945_b(BlockItemUseContext context) {
        return block.func_196258_a(context);
    }
}
