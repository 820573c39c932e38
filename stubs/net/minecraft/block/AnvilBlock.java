// Stand-in for Minecraft's anvil: using it opens the anvil menu.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) {
        super(properties);
    }

    @Override
    public INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos) {
        return new SimpleNamedContainerProvider((id, inventory, player) -> new RepairContainer(id, inventory, IWorldPosCallable.func_221488_a(world, pos)), new TranslationTextComponent("container.repair"));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Unlike Minecraft, this stub opens the anvil menu without also adding the player's
        // interact-with-anvil statistic.
        if (!world.field_72995_K) player.func_213829_a(state.func_215699_b(world, pos));
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
