/*
 * A flammable block that can face any of the six directions. Placement points it opposite the
 * placer's nearest look direction, and mirror and rotate remap that facing. Both fire values are
 * fixed at 5, and the Forge state-taking overloads delegate to the plain ones.
 */
package lotr.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.extensions.IForgeBlockState;

public class BundleBlock extends DirectionalBlock implements IForgeBlockState {

    public BundleBlock(MaterialColor color) {
        this(AbstractBlock.Properties.func_200949_a(Material.field_151580_n, color).func_200943_b(0.4f).func_200947_a(SoundType.field_185854_g));
    }

    public BundleBlock(AbstractBlock.Properties properties) {
        super(properties);

        // Defaults to facing up.
        this.func_180632_j(this.func_176223_P().func_206870_a(field_176387_N, Direction.UP));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[]{field_176387_N});
    }

    public int getFireSpreadSpeed(IBlockReader world, BlockPos pos, Direction face) {
        return 5;
    }

    public int getFlammability(IBlockReader world, BlockPos pos, Direction face) {
        return 5;
    }

    public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        // Ignores the state and returns the same fixed 5 as the three-argument overload.
        return getFireSpreadSpeed(world, pos, face);
    }

    public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        return getFlammability(world, pos, face);
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // Looking down, for example, gives a nearest look direction of DOWN, so the bundle faces
        // UP.
        return func_176223_P().func_206870_a(field_176387_N, context.func_196010_d().func_176734_d());
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        // Turns the mirror into the rotation it applies to the current facing, then rotates the
        // state by it.
        return state.func_185907_a(mirror.func_185800_a((Direction)state.func_177229_b(field_176387_N)));
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(field_176387_N, rot.func_185831_a((Direction)state.func_177229_b(field_176387_N)));
    }
}
