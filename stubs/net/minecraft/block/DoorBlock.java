// Stand-in for Minecraft's door: two halves that open and close together on a right-click.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class DoorBlock extends Block {
    public static final DirectionProperty field_176520_a = BlockStateProperties.field_208157_J;
    public static final BooleanProperty field_176519_b = BlockStateProperties.field_208194_u;
    public static final EnumProperty<DoubleBlockHalf> field_176523_O = BlockStateProperties.field_208163_P;

    public DoorBlock(Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(field_176519_b, false).func_206870_a(field_176523_O, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Unlike Minecraft, this stub defines no hinge or powered properties.
        builder.func_206894_a(field_176523_O, field_176520_a, field_176519_b);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Unlike Minecraft, this stub makes no check that refuses iron doors and plays no sound.
        BlockState toggled = state.func_206870_a(field_176519_b, !state.func_177229_b(field_176519_b));
        world.func_180501_a(pos, toggled, 10);
        BlockPos other = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos.func_177984_a() : pos.func_177977_b();
        BlockState otherState = world.func_180495_p(other);
        if (otherState.func_177230_c() == this) world.func_180501_a(other, otherState.func_206870_a(field_176519_b, toggled.func_177229_b(field_176519_b)), 10);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
